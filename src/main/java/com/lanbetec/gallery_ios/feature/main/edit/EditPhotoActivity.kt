package com.lanbetec.gallery_ios.feature.main.edit

import android.app.ActivityManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.x_2
import app.media.BackgroundExecutor
import app.editor.LoadAndEditImageAction
import app.adjust.FilterType
import app.adjust.PhotoAdapter
import app.adjust.PhotoSelection
import app.common.autoDisposable
import app.common.getFilenameExtension
import app.common.getFilenameFromPath
import app.common.getParentPath
import app.common.isAValidFilename
import app.consumers.CropActionExecutor
import app.crop.CropModeAdapter
import app.crop.CropOption
import app.di.EditorState
import app.editor.AdjustScrollListener
import app.editor.AdjustSnapCallback
import app.editor.BaseEditPhotoActivity
import app.editor.CropSnapCallback
import app.editor.CropSnapScrollListener
import app.editor.EditOptions
import app.editor.EditPhotoClickListener
import app.editor.EditPhotoCropClickListener
import app.editor.EditPhotoNavClickListener
import app.editor.EditPhotoTickTouchListener
import app.editor.EditToolbarClickListener
import app.editor.FilterScrollListener
import app.editor.FilterSnapCallback
import app.editor.FilterTitleScrollListener
import app.editor.HorizontalFilterController
import app.editor.RulerChangeListener
import app.editor.SaveBitmapTask
import app.editor.SnapScrollListener
import app.editor.WheelRotationListener
import app.extensions.getDefaultDir
import app.extensions.getDefaultName
import app.extensions.getFileName
import app.extensions.getPath
import app.extensions.runInBackground
import app.extensions.showErrorToast
import app.extensions.showToast
import app.filter.FilterAdapter
import app.gallery.sheet.ActionSheetFragment
import app.state.EditSnapshot
import app.util.getColorOrDefault
import app.util.showMessage
import com.galleryphoto.gallery.R
import com.isseiaoki.simplecropview.CropImageView
import com.uber.autodispose.android.lifecycle.a_2
import java.io.FileNotFoundException
import java.util.Objects
import javax.microedition.khronos.egl.EGL10
import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary
import kotlinx.android.synthetic.main.activity_edit_photo.*
import l7.n_2

class EditPhotoActivity : BaseEditPhotoActivity() {

    var pendingState: EditSnapshot? = null

    val filterSnapHelper by lazy {
        x_2()
    }

    val input: x_2 by lazy {
        x_2()
    }

    val selection by lazy {
        x_2()
    }

    /**
     * 0 is LinearLayoutManager.HORIZONTAL. Each list gets its own manager because a layout manager
     * serves only one RecyclerView.
     */
    val adjust by lazy { LinearLayoutManager(this, 0, false) }

    val adjustLayoutManager by lazy {
        LinearLayoutManager(
            this,
            0,
            false
        )
    }

    val pickMedia by lazy {
        LinearLayoutManager(this, 0, false)
    }

    companion object {
        const val defaultMode = 0
    }

    /**
     * Holds 13 adjustments, matching the 13 adjustList entries reset in onDestroy.
     */
    val adjustments = arrayOf<yd.m_2>(
        yd.g_2(),
        yd.w_2(0.0f, 1.0f),
        yd.g0_2(),
        yd.b0(1.0f),
        yd.c_2(),
        yd.k_2(0.0f),
        yd.e0_2(1.0f, 1.0f, 1.0f),
        yd.t0_2(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f)),
        yd.h0_2(),
        yd.u0_2(),
        yd.s0_2(),
        yd.f0_2(1.0f),
        yd.f()
    )

    var selectedAdjustment = EditOptions.filters.first()

    var cropOption = CropOption.Rotate

    var filterOption = FilterType.Contrast

    /**
     * Fixed at construction from adjustments[defaultMode], and adjustmentController is built from
     * this first item.
     */
    var selectedAdjustmentItem: yd.m_2 = adjustments[defaultMode]

    var adjustmentController = PhotoSelection(selectedAdjustmentItem)

    var folderPath: String = ""

    val sourceUri by lazy {
        intent.data
    }

    lateinit var saveUri: Uri

    var currentBitmap: Bitmap? = null

    lateinit var displayMetrics: DisplayMetrics

    var viewWidth: Int = 0

    var viewHeight: Int = 0

    lateinit var adjustAdapter: PhotoAdapter

    lateinit var filterAdapter: FilterAdapter

    lateinit var cropAdapter: CropModeAdapter

    lateinit var configApp: EditorState

    var isFirstRun = true

    /**
     * Indexes start at 1 and currentMode stores the raw Int, not the enum.
     */
    enum class ModeIndex(val index: Int) {
        ADJUST(1),
        FILTER(2),
        CROP(3);
    }

    var currentMode = ModeIndex.ADJUST.index

    val processSubject = vd.b_2<Any>()

    val seekSubject = vd.b_2<Any>()

    /**
     * Stores the raw index and switches every panel in one pass. Any value other than 1, 2 or 3
     * shows the adjust panel set but hides the adjust circle.
     */
    fun setMode(mode: Int) {
        currentMode = mode
        val isAdjust = currentMode == ModeIndex.ADJUST.index
        val isFilter = currentMode == ModeIndex.FILTER.index
        val isCrop = currentMode == ModeIndex.CROP.index
        viewCircleAdjust.visibility = if (isAdjust) View.VISIBLE else View.INVISIBLE
        viewCircleFilter.visibility = if (isFilter) View.VISIBLE else View.INVISIBLE
        viewCircleCrop.visibility = if (isCrop) View.VISIBLE else View.INVISIBLE

        viewOptionEdit.visibility = if (!isCrop) View.VISIBLE else View.INVISIBLE
        recyclerAdjust.visibility = if (isAdjust) View.VISIBLE else View.GONE
        viewGroupFilter.visibility = if (isFilter) View.VISIBLE else View.GONE
        tick.visibility = if (isCrop) View.VISIBLE else View.GONE
        viewIndicator.visibility = if (!isCrop) View.VISIBLE else View.GONE

        viewGroupCrop.visibility = if (isCrop) View.VISIBLE else View.GONE
        cropImageView.visibility = if (isCrop) View.VISIBLE else View.GONE
        viewOptionCrop.visibility = if (isCrop) View.VISIBLE else View.GONE
        viewIndicatorCrop.visibility = if (isCrop) View.VISIBLE else View.GONE
        viewOptionCrop2.visibility = if (isCrop) View.VISIBLE else View.GONE

        // The title shows the crop option in CROP mode and the adjustment item text in FILTER
        // mode. ADJUST, and any unknown mode, shows the filter option name.
        when (currentMode) {
            ModeIndex.CROP.index -> {
                textTitle.text = cropOption.name
            }
            ModeIndex.FILTER.index -> {
                textTitle.text = selectedAdjustment.getText()
            }
            else -> {
                textTitle.text = filterOption.name
            }
        }
    }

    fun setCropButtons(mode: Int) {
        val colorSelected = getColorOrDefault(this, R.color.whiteAlpha50)
        val colorTransparent = Color.TRANSPARENT

        when (mode) {
            // 0 selects the original ratio (FIT_IMAGE), 1 selects free form, and any other value
            // selects square. Each choice shows the tick.
            0 -> {
                textOriginal.backgroundTintList = ColorStateList.valueOf(colorSelected)
                textFreeForm.backgroundTintList = ColorStateList.valueOf(colorTransparent)
                textSquare.backgroundTintList = ColorStateList.valueOf(colorTransparent)
                cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE)
            }
            1 -> {
                textOriginal.backgroundTintList = ColorStateList.valueOf(colorTransparent)
                textFreeForm.backgroundTintList = ColorStateList.valueOf(colorSelected)
                textSquare.backgroundTintList = ColorStateList.valueOf(colorTransparent)
                cropImageView.setCropMode(CropImageView.CropMode.FREE)
            }
            else -> {
                textOriginal.backgroundTintList = ColorStateList.valueOf(colorTransparent)
                textFreeForm.backgroundTintList = ColorStateList.valueOf(colorTransparent)
                textSquare.backgroundTintList = ColorStateList.valueOf(colorSelected)
                cropImageView.s()
            }
        }

        tick.visibility = View.VISIBLE
    }

    fun resolveSavePath(): Pair<String, Boolean> {
        val context = applicationContext
        val uri = saveUri
        var savePath = getPath(context, uri) ?: ""

        // Paths under "/mnt/" are discarded and rebuilt from the file name or the default
        // directory.
        val isSystemPath = savePath.startsWith("/mnt/", false)
        if (isSystemPath) {
            savePath = ""
        }

        // Stays true only when getPath gave a usable path. Each fallback below clears it, so no
        // timestamp is appended to those names.
        var usedFilename = true

        if (savePath.isEmpty()) {
            val fileName = getFileName(context, uri) ?: ""
            usedFilename = true
            if (fileName.isNotEmpty()) {
                // The "real_file_path_2" extra chooses the output folder (the parent of that
                // path). Without it the default directory is used.
                val outputDir = if (intent.extras != null && intent.extras!!.containsKey("real_file_path_2")) {
                    intent.getStringExtra("real_file_path_2")?.let { getParentPath(it) }
                } else {
                    getDefaultDir(this)
                }
                savePath = "$outputDir/$fileName"
                usedFilename = false
            }
        }

        // Final fallback: the default directory and default name, with the extension taken from
        // the URI string.
        if (savePath.isEmpty()) {
            val outputDir = getDefaultDir(this)
            val fileName = getDefaultName(this)
            val extension = getFilenameExtension(uri.toString())
            savePath = "$outputDir/$fileName.$extension"
            usedFilename = false
        }

        return savePath to usedFilename
    }

    fun resolveFileName(
        savePath: String,
        usedFilename: Boolean,
        callback: (String) -> Unit
    ) {
        folderPath = getParentPath(savePath)
        val name = getFilenameFromPath(savePath)
        var extension: String
        var baseName: String

        val index = name.lastIndexOf(".")
        // Requires index > 0, so a leading dot is not a separator. ".jpg" keeps the whole name as
        // its base and gets an empty extension.
        val fileBase = if (index > 0) {
            baseName = name.substring(0, index)
            extension = name.substring(index + 1)
            baseName
        } else {
            extension = ""
            name
        }

        // When usedFilename is true, the current time in milliseconds is appended to the base name
        // so a new file is written beside the source. For example, "/a/b/photo.jpg" becomes
        // "/a/b/photo<millis>.jpg".
        val finalName = if (usedFilename) StringBuilder(fileBase)
            .append(System.currentTimeMillis())
            .toString()
        else fileBase
        val finalFileName = "$finalName.$extension"
        val outputPath = folderPath.trimEnd('/') + "/" + finalFileName
        // An invalid name shows a toast and returns without calling the callback, so nothing is
        // saved.
        if (!isAValidFilename(finalFileName)) {
            showToast(this, R.string.filename_invalid_characters)
            return
        }

        callback(outputPath)
    }

    override fun onBackPressed() {
        // A visible tick means there are unapplied crop changes, so the action sheet asks before
        // finishing. Otherwise the activity closes at once.
        if (tick.visibility == View.VISIBLE) {
            ActionSheetFragment(
                {
                    finish()
                },
                1
            ).show(supportFragmentManager, null)
        } else {
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_edit_photo)
        val data = sourceUri
        // Without a data URI the activity shows a message and finishes without loading anything.
        if (data == null) {
            showMessage(this, "Something wrong, please check again!")
            finish()
        } else run loadImage@{
            // A file that cannot be opened shows the same message and finishes before any views
            // are set up.
            val inputStream = try {
                contentResolver.openInputStream(data)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                showMessage(this, "Something wrong, please check again!")
                finish()
                return@loadImage
            }

            // An EXTRA_OUTPUT value that is a Uri redirects the save target. A missing or non-Uri
            // value leaves the save target as the source URI.
            saveUri =
                if (intent.extras != null && intent.extras!!.containsKey(MediaStore.EXTRA_OUTPUT)) {
                    val any = intent.extras!![MediaStore.EXTRA_OUTPUT]
                    if (any is Uri) {
                        any
                    } else {
                        data
                    }
                } else {
                    data
                }

            displayMetrics = resources.displayMetrics

            val density = resources.displayMetrics.density

            viewWidth = displayMetrics.widthPixels

            // 150 dp of screen height is left out of the area the bitmap is fitted into. At
            // density 3, a 1920 px screen gives 1470.
            viewHeight = (displayMetrics.heightPixels - 150 * density).toInt()

            currentBitmap = BitmapFactory.decodeStream(inputStream)

            val bitmapWidth = currentBitmap!!.width
            val bitmapHeight = currentBitmap!!.height

            var newWidth = viewWidth.toFloat()
            var newHeight = viewHeight.toFloat()

            // Fits the bitmap inside the view area by taking the smaller of the two scale ratios,
            // so the aspect ratio is kept. For a 4000x3000 bitmap in a 1080x1470 area, the ratios
            // are 0.27 and 0.49, so 0.27 gives 1080x810.
            if (bitmapHeight != viewHeight || bitmapWidth != viewWidth) {
                var scale = newWidth / bitmapWidth
                val scaleHeight = newHeight / bitmapHeight
                if (scale >= scaleHeight) {
                    scale = scaleHeight
                }
                newHeight = bitmapHeight * scale
                newWidth = bitmapWidth * scale
            }
            currentBitmap =
                Bitmap.createScaledBitmap(
                    currentBitmap!!,
                    newWidth.toInt(),
                    newHeight.toInt(),
                    true
                )

            // Filter thumbnails and the crop view both receive the scaled bitmap, not the decoded
            // original.
            filterAdapter.sourceBitmap = currentBitmap
            cropImageView.setImageBitmap(currentBitmap)


            /**
             * Initialize adjustment recycle view params
             */
            val rvAdjust = recyclerAdjust
            rvAdjust.layoutManager = adjust
            rvAdjust.adapter = adjustAdapter
            val input2 = input
            input2.attachToRecyclerView(rvAdjust)
            // Side padding of half the screen width minus the item half-width lets the first and
            // last items scroll to the centre for the snap helper. The same applies to the filter
            // and crop lists.
            recyclerAdjust.setPadding(((recyclerAdjust.resources.displayMetrics.widthPixels / 2 - recyclerAdjust.resources.getDimension(R.dimen._20sdp))).toInt(),
                0,
                ((recyclerAdjust.resources.displayMetrics.widthPixels / 2 - recyclerAdjust.resources.getDimension(R.dimen._20sdp))).toInt(),
                0)


            /**
             * Initialize filter recycle view params
             */
            val rvFilter = recyclerFilter
            rvFilter.layoutManager = adjustLayoutManager

            rvFilter.adapter = filterAdapter
            val filterSnapHelper = filterSnapHelper
            filterSnapHelper.attachToRecyclerView(rvFilter)

            recyclerFilter.setPadding(((recyclerFilter.resources.displayMetrics.widthPixels / 2 - recyclerFilter.resources.getDimension(R.dimen._15sdp))).toInt(),
                0,
                ((recyclerFilter.resources.displayMetrics.widthPixels / 2 - recyclerFilter.resources.getDimension(R.dimen._15sdp))).toInt(),
                0)


            /**
             * Initialize crop recycle view params
             */
            recyclerCrop.apply {
                layoutManager = pickMedia
                adapter = cropAdapter
                val snapHelper = selection
                snapHelper.attachToRecyclerView(this)

            }

            recyclerCrop.setPadding(((recyclerCrop.resources.displayMetrics.widthPixels / 2 - recyclerCrop.resources.getDimension(R.dimen._20sdp))).toInt(),
                0,
                ((recyclerCrop.resources.displayMetrics.widthPixels / 2 - recyclerCrop.resources.getDimension(R.dimen._20sdp))).toInt(),
                0)

            image.setImageBitmap(currentBitmap)
        }

        /** Seek events wait 150 ms before they are handled on the main thread. */
        val seekEvents = seekSubject.d(150L).h(bd.a_2.a())
        val mainScheduler = bd.a_2.a()
        val seekSource: ad.i_2<Any> = ld.t_2(seekEvents, mainScheduler)
        val seekScope = autoDisposable(a_2.b(this)) as mc.c_2<*>
        val seekAction = LoadAndEditImageAction(this, 11)
        val seekDisposableScope = seekScope.a
        val seekObserver = id.e_2<Any>(seekAction)
        // Only NullPointerException may leave subscribe. Any other throwable is reported, then
        // rethrown wrapped in a NullPointerException with the original as its cause.
        Objects.requireNonNull(seekObserver, "observer is null")
        try {
            seekSource.b(mc.e_2(seekDisposableScope, seekObserver))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            n_2.A(e)
            td.a_2.b(e)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }

        /** Process events wait 500 ms, are mapped in the background and handled on the main thread. */
        val processEvents = processSubject.d(500L)
        val processMapper = BackgroundExecutor(this, 9)
        val mappedEvents = ld.n_2(processEvents, processMapper).h(ud.a_2.b)
        val processScheduler = bd.a_2.a()
        val processSource: ad.i_2<Any> = ld.t_2(mappedEvents, processScheduler)
        val processScope = autoDisposable(a_2.b(this)) as mc.c_2<*>
        val processAction = CropActionExecutor(this, 9)
        val processDisposableScope = processScope.a
        val processObserver = id.e_2<Any>(processAction)
        Objects.requireNonNull(processObserver, "observer is null")
        // Same rule as the seek subscription: only NullPointerException is thrown, with other
        // errors carried as its cause.
        try {
            processSource.b(mc.e_2(processDisposableScope, processObserver))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            n_2.A(e)
            td.a_2.b(e)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }

        cropImageView.setOnTouchListener(EditPhotoTickTouchListener(this))


        recyclerAdjust.addOnScrollListener(SnapScrollListener(
            this,
            adjust,
            AdjustSnapCallback(this)
        ))

        recyclerAdjust.addOnScrollListener(
            AdjustScrollListener(this)
        )

        recyclerFilter.addOnScrollListener(
            HorizontalFilterController(
                this,
                adjustLayoutManager,
                FilterSnapCallback(this)
            )
        )

        recyclerFilter.addOnScrollListener(
            FilterTitleScrollListener(
                this
            )
        )

        recyclerCrop.addOnScrollListener(
            CropSnapScrollListener(
                this,
                pickMedia,
                CropSnapCallback(this)
            )
        )

        recyclerCrop.addOnScrollListener(
            FilterScrollListener(
                this
            )
        )

        ruler.setOnRulerValueChangeListener(RulerChangeListener(this))

        tick.setOnClickListener(
            EditToolbarClickListener(this, 0)
        )

        viewAdjust.setOnClickListener(
            EditPhotoClickListener(
                this,
                0
            )
        )
        viewFilter.setOnClickListener(
            EditPhotoNavClickListener(
                this,
                1
            )
        )
        viewCrop.setOnClickListener(EditPhotoCropClickListener(
            this,
            1
        ))

        textOriginal.setOnClickListener(
            EditToolbarClickListener(
                this,
                1
            )
        )
        textFreeForm.setOnClickListener(
            EditPhotoClickListener(
                this,
                1
            )
        )
        textSquare.setOnClickListener(
            EditPhotoNavClickListener(
                this,
                2
            )
        )

        imageFlipHorizontal.setOnClickListener(
            EditPhotoCropClickListener(
                this,
                2
            )
        )
        imageRotate90.setOnClickListener(
            EditToolbarClickListener(
                this,
                2
            )
        )

        horizontalWheelView.setListener(
            WheelRotationListener(
                this
            )
        )

        textCancel.setOnClickListener(
            EditPhotoNavClickListener(
                this,
                0,
            )
        )
        textDone.setOnClickListener(
            EditPhotoCropClickListener(
                this,
                0,
            )
        )
    }

    override fun onDestroy() {
        // Resets the shared adjustment and filter values to their starting numbers before the
        // activity is destroyed. adjustList must hold at least 13 entries and filterList at least
        // one.
        configApp.adjustList[0].value = 65
        configApp.adjustList[1].value = 45

        configApp.adjustList[2].value = 0
        configApp.adjustList[3].value = 0
        configApp.adjustList[4].value = 100
        configApp.adjustList[5].value = 50
        configApp.adjustList[6].value = 100
        configApp.adjustList[7].value = 70
        configApp.adjustList[8].value = 50
        configApp.adjustList[9].value = 65
        configApp.adjustList[10].value = 45
        configApp.adjustList[11].value = 45
        configApp.adjustList[12].value = 0
        configApp.filterList[0].value = 0

        super.onDestroy()
    }

    fun applyAdjustment(filter: yd.m_2) {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The high 16 bits of reqGlEsVersion hold the major version, so 0x20000 means ES 2.0.
        // Devices below that throw here, before any rendering.
        val gl20Supported = activityManager.deviceConfigurationInfo.reqGlEsVersion >= 0x20000
        if (!gl20Supported) {
            throw IllegalStateException("OpenGL ES 2.0 is not supported on this phone.")
        }
        val baseRenderer = xd.e_2(yd.m_2())
        val bitmap = currentBitmap
        baseRenderer.e(bitmap)
        baseRenderer.d(xd.b_2(baseRenderer, filter))
        val imageView = image

        val filterRenderer = xd.e_2(filter)
        filterRenderer.n = baseRenderer.n
        filterRenderer.o = baseRenderer.o
        filterRenderer.m = 1
        filterRenderer.b()
        filterRenderer.p = 2

        // Off-screen buffer that renders the filtered image
        val pixelBuffer = xd.f(bitmap!!.width, bitmap.height)
        pixelBuffer.a = filterRenderer
        // The pixel buffer only works on the thread that created it. On any other thread the
        // renderer is not set up, this logs, filteredBitmap stays null and the image view is given
        // null.
        if (Thread.currentThread().name != pixelBuffer.l) {
            Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.")
        } else {
            pixelBuffer.a.onSurfaceCreated(pixelBuffer.k, pixelBuffer.h)
            pixelBuffer.a.onSurfaceChanged(pixelBuffer.k, pixelBuffer.b, pixelBuffer.c)
        }
        filterRenderer.e(bitmap)

        val renderer: GLSurfaceView.Renderer? = pixelBuffer.a
        var filteredBitmap: Bitmap? = null
        if (renderer == null) {
            Log.e("PixelBuffer", "getBitmap: Renderer was not set.")
        } else if (Thread.currentThread().name != pixelBuffer.l) {
            Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.")
        } else {
            pixelBuffer.a.onDrawFrame(pixelBuffer.k)
            pixelBuffer.a.onDrawFrame(pixelBuffer.k)
            // Read back as ARGB_8888, which uses 4 bytes per pixel. A 1080x810 result needs about
            // 3.5 MB.
            pixelBuffer.d = Bitmap.createBitmap(pixelBuffer.b, pixelBuffer.c, Bitmap.Config.ARGB_8888)
            GPUImageNativeLibrary.adjustBitmap(pixelBuffer.d)
            filteredBitmap = pixelBuffer.d
        }
        // After the read-back, the filter and renderer are torn down with two more frames drawn,
        // before the EGL context is released.
        filter.a()
        filterRenderer.d(xd.c_2(filterRenderer))
        pixelBuffer.a.onDrawFrame(pixelBuffer.k)
        pixelBuffer.a.onDrawFrame(pixelBuffer.k)

        // Release the EGL resources of the buffer
        val egl = pixelBuffer.e
        val eglDisplay = pixelBuffer.f
        val surface = EGL10.EGL_NO_SURFACE
        egl.eglMakeCurrent(eglDisplay, surface, surface, EGL10.EGL_NO_CONTEXT)
        pixelBuffer.e.eglDestroySurface(pixelBuffer.f, pixelBuffer.j)
        pixelBuffer.e.eglDestroyContext(pixelBuffer.f, pixelBuffer.i)
        pixelBuffer.e.eglTerminate(pixelBuffer.f)

        // Points the base renderer at the filter and bitmap again once the off-screen buffer is
        // gone.
        baseRenderer.d(xd.b_2(baseRenderer, filter))
        baseRenderer.e(bitmap)

        imageView.setImageBitmap(filteredBitmap)
    }

    fun saveBitmap(bitmap: Bitmap, path: String) {
        try {
            runInBackground(SaveBitmapTask(path, this, bitmap))
        } catch (e: Exception) {
            showErrorToast(this, e)
        } catch (e: OutOfMemoryError) {
            showToast(this, R.string.out_of_memory_error)
        }
    }
}

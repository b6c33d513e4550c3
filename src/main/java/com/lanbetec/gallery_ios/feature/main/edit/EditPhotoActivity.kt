/*
 * Hosts a photo editor with three modes: it decodes the image at the intent's URI, scales it to
 * fit the screen above a 150 dp strip, and shows it both in a plain image view and in a crop view.
 * setMode switches which controls are visible. Three horizontal snapping lists choose an
 * adjustment, a filter preset or a crop tool, and their scroll, ruler, wheel and click listeners
 * call back into this activity. applyAdjustment renders currentBitmap through a GPUImage filter
 * off-screen and shows the result, resolveSavePath feeds resolveFileName to pick where to write,
 * and saveBitmap writes in the background.
 */
package com.lanbetec.gallery_ios.feature.main.edit

import android.app.ActivityManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ads.CallbackHandler
import ads.MultiTaskListener
import app.callback.TaggedCallback
import app.media.BackgroundExecutor
import app.media.ToastUtils
import app.editor.WriteBitmapAction
import app.filter.FilterType
import app.adjust.AdjustToolAdapter
import app.adjust.AdjustStrength
import app.common.getDefaultDir
import app.common.getDefaultName
import app.common.getFileName
import app.common.getFilenameExtension
import app.common.getFilenameFromPath
import app.common.getParentPath
import app.common.getPath
import app.common.isAValidFilename
import app.crop.CropMode
import app.crop.CropModeAdapter
import app.di.EditorState
import app.editor.AdjustScrollListener
import app.editor.BaseEditPhotoActivity
import app.editor.CropResultCallback
import app.editor.EditOptions
import app.editor.EditPhotoPageClickListener
import app.editor.EditPhotoCropClickListener
import app.editor.EditPhotoNavClickListener
import app.editor.EditPhotoTickTouchListener
import app.editor.EditToolbarClickListener
import app.editor.FilterScrollListener
import app.editor.FilterSelectionListener
import app.editor.FilterTitleScrollListener
import app.editor.FilterSnapScrollListener
import app.editor.RulerChangeListener
import app.editor.SnapScrollListener
import app.editor.ToolSelectionListener
import app.editor.WheelRotationListener
import app.filter.FilterAdapter
import app.gallery.sheet.ActionSheetFragment
import app.dispatch.getColorOrDefault
import app.dispatch.showMessage
import com.galleryphoto.gallery.R
import com.isseiaoki.simplecropview.CropImageView
import com.lanbetec.gallery_ios.common.widget.rule.RulerView
import com.lanbetec.gallery_ios.common.widget.wheel.HorizontalWheelView
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer
import jp.co.cyberagent.android.gpuimage.PixelBuffer
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import jp.co.cyberagent.android.gpuimage.util.Rotation

class EditPhotoActivity : BaseEditPhotoActivity() {

    /**
     * Held as Lazy objects rather than delegated properties, so onCreate reads .value. Each list
     * gets its own helper because a LinearSnapHelper is attached to one RecyclerView at a time.
     */
    val filterSnapHelper = lazy {
        LinearSnapHelper()
    }

    val adjustSnapHelper = lazy {
        LinearSnapHelper()
    }

    val cropSnapHelper = lazy {
        LinearSnapHelper()
    }

    /** The views of activity_edit_photo, under the name the editor's listeners use. */
    fun findCachedView(id: Int): View = findViewById(id)

    /** EXIF of the photo opened, copied onto the saved file. */
    @JvmField
    var imageMetadata: ExifInterface? = null

    /**
     * Orientation 0 is RecyclerView.HORIZONTAL, not reversed. onCreate passes the same instance to
     * the matching SnapScrollListener, so each list and its listener share one layout manager; the
     * same holds for the filter and crop managers below.
     */
    val adjustLayoutManager by lazy { LinearLayoutManager(this, 0, false) }

    val filterLayoutManager by lazy {
        LinearLayoutManager(
            this,
            0,
            false
        )
    }

    val cropLayoutManager by lazy {
        LinearLayoutManager(this, 0, false)
    }

    companion object {
        /**
         * Index into adjustments for the starting selection, so the first entry, the contrast
         * filter, is selected at start.
         */
        const val defaultMode = 0

        /**
         * Both helpers forward to the instance saveBitmap with the same arguments, so they behave
         * identically.
         */
        fun saveBitmap(activity: EditPhotoActivity, bitmap: Bitmap, path: String) = activity.saveBitmap(bitmap, path)

        fun saveEditedBitmap(activity: EditPhotoActivity, bitmap: Bitmap, path: String) = activity.saveBitmap(bitmap, path)
    }

    /**
     * One GPUImage filter per adjustment tool, built once and reused. The arguments set the
     * starting parameters; gamma 1, exposure 0, RGB 1,1,1 and saturation 1 leave the image
     * unchanged. The vignette is centred at (0.5, 0.5), black, and runs from 0.3 to 0.75.
     * onDestroy resets thirteen EditorState filter entries, as many as this array holds.
     */
    val adjustments = arrayOf<GPUImageFilter>(
        GPUImageContrastFilter(),
        GPUImageHighlightShadowFilter(0.0f, 1.0f),
        GPUImageToneCurveFilter(),
        GPUImageGammaFilter(1.0f),
        GPUImageBulgeDistortionFilter(),
        GPUImageExposureFilter(0.0f),
        GPUImageRGBFilter(1.0f, 1.0f, 1.0f),
        GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f), 0.3f, 0.75f),
        GPUImageSharpenFilter(),
        GPUImageWhiteBalanceFilter(),
        GPUImageVibranceFilter(),
        GPUImageSaturationFilter(1.0f),
        GPUImageHueFilter()
    )

    /**
     * Starting filter preset, crop tool and adjustment; setMode shows the preset's text or the
     * enum names as the screen title.
     */
    var selectedFilter = EditOptions.filters.first()

    var cropOption = CropMode.Rotate

    var adjustOption = FilterType.Contrast

    /**
     * Starts as adjustments[0]. adjustmentController is built from this instance when the activity
     * is constructed, so assigning a new filter here later does not by itself change the
     * controller.
     */
    var selectedAdjustmentItem: GPUImageFilter = adjustments[defaultMode]

    var adjustmentController = AdjustStrength(selectedAdjustmentItem)

    /**
     * Written by resolveFileName with the parent directory of the chosen save path; stays empty
     * until then.
     */
    var folderPath: String = ""

    /**
     * The image to edit is the intent's data URI; when it is null, onCreate shows a message and
     * finishes.
     */
    val sourceUri by lazy {
        intent.data
    }

    /**
     * Set in onCreate to the EXTRA_OUTPUT Uri when the caller supplied one, otherwise to
     * sourceUri. Reading it before then throws, because it is lateinit.
     */
    lateinit var saveUri: Uri

    /**
     * Holds the decoded image after it is scaled to the view box. applyAdjustment requires it to
     * be non-null.
     */
    var currentBitmap: Bitmap? = null

    lateinit var displayMetrics: DisplayMetrics

    /**
     * Screen width, and below it the screen height less 150 dp in pixels, both set in onCreate.
     * The bitmap is scaled to fit inside this box.
     */
    var viewWidth: Int = 0

    var viewHeight: Int = 0

    lateinit var adjustAdapter: AdjustToolAdapter

    lateinit var filterAdapter: FilterAdapter

    lateinit var cropAdapter: CropModeAdapter

    lateinit var configApp: EditorState

    var isFirstRun = true

    /**
     * Mode numbers start at 1. currentMode stores the Int rather than the enum, and setMode
     * compares it against these indices.
     */
    enum class ModeIndex(val index: Int) {
        ADJUST(1),
        FILTER(2),
        CROP(3);
    }

    var currentMode = ModeIndex.ADJUST.index

    /**
     * Both subjects feed pipelines built in onCreate that are disposed with the activity's
     * lifecycle through AutoDispose. In a burst, only the last item reaches the handlers. Process
     * items are mapped on the computation scheduler, where debounce emits, and are then handed to
     * the main thread.
     */
    val processSubject = PublishSubject.create<Any>()

    val seekSubject = PublishSubject.create<Any>()

    /**
     * Views are looked up on every call, so this must run after setContentView. Any value other
     * than 1, 2 or 3 hides all circles and all three panels but still shows the edit options and
     * indicator, and uses adjustOption for the title.
     */
    fun setMode(mode: Int) {
        currentMode = mode
        val isAdjust = currentMode == ModeIndex.ADJUST.index
        val isFilter = currentMode == ModeIndex.FILTER.index
        val isCrop = currentMode == ModeIndex.CROP.index
        val viewCircleAdjust = findViewById<View>(R.id.viewCircleAdjust)
        val viewCircleFilter = findViewById<View>(R.id.viewCircleFilter)
        val viewCircleCrop = findViewById<View>(R.id.viewCircleCrop)
        val viewOptionEdit = findViewById<View>(R.id.viewOptionEdit)
        val recyclerAdjust = findViewById<RecyclerView>(R.id.recyclerAdjust)
        val viewGroupFilter = findViewById<View>(R.id.viewGroupFilter)
        val tick = findViewById<AppCompatImageView>(R.id.tick)
        val viewIndicator = findViewById<View>(R.id.viewIndicator)
        val viewGroupCrop = findViewById<View>(R.id.viewGroupCrop)
        val cropImageView = findViewById<CropImageView>(R.id.cropImageView)
        val viewOptionCrop = findViewById<View>(R.id.viewOptionCrop)
        val viewIndicatorCrop = findViewById<View>(R.id.viewIndicatorCrop)
        val viewOptionCrop2 = findViewById<View>(R.id.viewOptionCrop2)
        val textTitle = findViewById<TextView>(R.id.textTitle)
        // The circles use INVISIBLE so the row keeps its layout, while the panels below use GONE
        // and free their space.
        viewCircleAdjust.visibility = if (isAdjust) View.VISIBLE else View.INVISIBLE
        viewCircleFilter.visibility = if (isFilter) View.VISIBLE else View.INVISIBLE
        viewCircleCrop.visibility = if (isCrop) View.VISIBLE else View.INVISIBLE

        viewOptionEdit.visibility = if (!isCrop) View.VISIBLE else View.INVISIBLE
        recyclerAdjust.visibility = if (isAdjust) View.VISIBLE else View.GONE
        viewGroupFilter.visibility = if (isFilter) View.VISIBLE else View.GONE
        // Entering crop mode shows the tick and leaving it hides the tick. onBackPressed reads
        // this visibility to decide whether to ask before closing.
        tick.visibility = if (isCrop) View.VISIBLE else View.GONE
        viewIndicator.visibility = if (!isCrop) View.VISIBLE else View.GONE

        viewGroupCrop.visibility = if (isCrop) View.VISIBLE else View.GONE
        cropImageView.visibility = if (isCrop) View.VISIBLE else View.GONE
        viewOptionCrop.visibility = if (isCrop) View.VISIBLE else View.GONE
        viewIndicatorCrop.visibility = if (isCrop) View.VISIBLE else View.GONE
        viewOptionCrop2.visibility = if (isCrop) View.VISIBLE else View.GONE

        // The title follows the mode: the crop tool's enum name, the filter preset's text, or the
        // adjustment's enum name, such as Contrast at start.
        when (currentMode) {
            ModeIndex.CROP.index -> {
                textTitle.text = cropOption.name
            }
            ModeIndex.FILTER.index -> {
                textTitle.text = selectedFilter.text
            }
            else -> {
                textTitle.text = adjustOption.name
            }
        }
    }

    /**
     * Mode 0 selects Original and fits the crop frame to the whole image, and 1 selects free form.
     * Any other value, not only 2, selects square. The chosen label gets the whiteAlpha50 tint and
     * the other two become transparent.
     */
    fun updateCropButtons(mode: Int) {
        val colorSelected = getColorOrDefault(R.color.whiteAlpha50)
        val colorTransparent = Color.TRANSPARENT
        val textOriginal = findViewById<TextView>(R.id.textOriginal)
        val textFreeForm = findViewById<TextView>(R.id.textFreeForm)
        val textSquare = findViewById<TextView>(R.id.textSquare)
        val cropImageView = findViewById<CropImageView>(R.id.cropImageView)

        when (mode) {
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
                cropImageView.setCropMode(CropImageView.CropMode.SQUARE)
            }
        }

        // Changing the crop aspect always shows the tick, so a later back press opens the action
        // sheet instead of closing at once.
        findViewById<AppCompatImageView>(R.id.tick).visibility = View.VISIBLE
    }

    /**
     * Returns the path to write and a flag that tells resolveFileName to append a timestamp. It
     * tries three sources in order. First, getPath's result for saveUri when it is not under
     * /mnt/, with the flag true. Next, getFileName's name placed in the parent folder of the
     * real_file_path_2 extra, or in the default folder, with the flag false. Last, the default
     * folder and default name with the URI's extension, again with the flag false.
     */
    fun resolveSavePath(): Pair<String, Boolean> {
        val context = applicationContext
        val uri = saveUri
        var savePath = getPath(context, uri) ?: ""

        // A path under /mnt/ is discarded and treated like a URI with no path, so the name-based
        // attempt runs next.
        val isSystemPath = savePath.startsWith("/mnt/", false)
        if (isSystemPath) {
            savePath = ""
        }

        var usedFilename = true

        // usedFilename becomes false only when a name was found. If getFileName gives nothing, the
        // next block still sets it to false.
        if (savePath.isEmpty()) {
            val fileName = getFileName(context, uri) ?: ""
            usedFilename = true
            if (fileName.isNotEmpty()) {
                val outputDir = if (intent.extras != null && intent.extras!!.containsKey("real_file_path_2")) {
                    intent.getStringExtra("real_file_path_2")?.let { getParentPath(it) }
                } else {
                    getDefaultDir(this)
                }
                savePath = "$outputDir/$fileName"
                usedFilename = false
            }
        }

        // Reached only when neither a path nor a name was found. The extension is taken from the
        // URI string itself.
        if (savePath.isEmpty()) {
            val outputDir = getDefaultDir(this)
            val fileName = getDefaultName(this)
            val extension = getFilenameExtension(uri.toString())
            savePath = "$outputDir/$fileName.$extension"
            usedFilename = false
        }

        return savePath to usedFilename
    }

    /**
     * Splits the name at its last dot, so IMG_1.jpg gives base IMG_1 and extension jpg. A name
     * with no dot, or only a leading dot, keeps the whole name as the base with an empty
     * extension, so the result ends in a bare dot. When usedFilename is true, the current time in
     * ms is appended to the base: IMG_1 with 1234 gives IMG_11234.jpg. folderPath is set even when
     * the name is rejected, and the callback runs only for a valid name.
     */
    fun resolveFileName(
        savePath: String,
        usedFilename: Boolean,
        callback: (String) -> Unit
    ) {
        folderPath = getParentPath(savePath)
        val name = savePath.getFilenameFromPath()
        var extension: String
        var baseName: String

        val index = name.lastIndexOf(".")
        val fileBase = if (index > 0) {
            baseName = name.substring(0, index)
            extension = name.substring(index + 1)
            baseName
        } else {
            extension = ""
            name
        }

        val finalName = if (usedFilename) StringBuilder(fileBase)
            .append(System.currentTimeMillis())
            .toString()
        else fileBase
        val finalFileName = "$finalName.$extension"
        // Trailing slashes on the folder are trimmed so the join has exactly one slash; /a/b/ and
        // x.jpg give /a/b/x.jpg.
        val outputPath = folderPath.trimEnd('/') + "/" + finalFileName
        if (!isAValidFilename(finalFileName)) {
            ToastUtils.showToast(this, R.string.filename_invalid_characters)
            return
        }

        callback(outputPath)
    }

    /**
     * A visible tick, set by crop mode or updateCropButtons, shows the action sheet, and finish
     * then runs only from its callback. Otherwise the activity closes at once.
     */
    override fun onBackPressed() {
        if (findViewById<AppCompatImageView>(R.id.tick).visibility == View.VISIBLE) {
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

    /**
     * Sets up in a fixed order: layout, URI check, stream, save target, screen size, decode and
     * scale, and then the three lists. The subjects and listeners after the loadImage block are
     * set up in every case, even after a failure has called finish.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_edit_photo)
        val data = sourceUri
        if (data == null) {
            showMessage("Something wrong, please check again!")
            finish()
        } else run loadImage@{
            val inputStream = try {
                contentResolver.openInputStream(data)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                showMessage("Something wrong, please check again!")
                finish()
                return@loadImage
            }

            // Writes go to the caller's EXTRA_OUTPUT target when that extra is a Uri. Any other
            // value, or no extra at all, means the source URI is the target.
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

            // Reserves 150 dp under the image. With density 3 on a 2400 px tall screen, this gives
            // 2400 - 450 = 1950 px.
            viewHeight = (displayMetrics.heightPixels - 150 * density).toInt()

            // The stream is closed once decoded. Data that decodes to no image (or no stream at
            // all) shows the same message and finishes.
            currentBitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
            if (currentBitmap == null) {
                showMessage("Something wrong, please check again!")
                finish()
                return@loadImage
            }

            val bitmapWidth = currentBitmap!!.width
            val bitmapHeight = currentBitmap!!.height

            var newWidth = viewWidth.toFloat()
            var newHeight = viewHeight.toFloat()

            // Fits the bitmap inside the box while keeping its aspect ratio, by taking the smaller
            // of the two scales. A 4000x3000 bitmap in a 1080x1950 box gives scales 0.27 and 0.65,
            // so it uses 0.27 and becomes 1080x810. A bitmap that already matches the box keeps
            // the box size, and a scaled copy is made in every case.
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

            // filterAdapter must already be initialised when this line runs. Both it and the crop
            // view receive the scaled bitmap, not the decoded original.
            filterAdapter.sourceBitmap = currentBitmap
            findViewById<CropImageView>(R.id.cropImageView).setImageBitmap(currentBitmap)


            /**
             * Initialize adjustment recycle view params
             */
            val recyclerAdjust = findViewById<RecyclerView>(R.id.recyclerAdjust)
            recyclerAdjust.layoutManager = adjustLayoutManager
            recyclerAdjust.adapter = adjustAdapter
            adjustSnapHelper.value.attachToRecyclerView(recyclerAdjust)
            // Padding of half the screen width minus a fixed inset on each side lets the first and
            // last items scroll to the centre, where the snap helper settles them.
            recyclerAdjust.setPadding(((recyclerAdjust.resources.displayMetrics.widthPixels / 2 - recyclerAdjust.resources.getDimension(R.dimen._20sdp))).toInt(),
                0,
                ((recyclerAdjust.resources.displayMetrics.widthPixels / 2 - recyclerAdjust.resources.getDimension(R.dimen._20sdp))).toInt(),
                0)


            /**
             * Initialize filter recycle view params
             */
            val recyclerFilter = findViewById<RecyclerView>(R.id.recyclerFilter)
            recyclerFilter.layoutManager = filterLayoutManager

            recyclerFilter.adapter = filterAdapter
            val filterSnapHelper = filterSnapHelper.value
            filterSnapHelper.attachToRecyclerView(recyclerFilter)

            // Same centring padding as the adjust list, using the _15sdp inset instead of _20sdp.
            recyclerFilter.setPadding(((recyclerFilter.resources.displayMetrics.widthPixels / 2 - recyclerFilter.resources.getDimension(R.dimen._15sdp))).toInt(),
                0,
                ((recyclerFilter.resources.displayMetrics.widthPixels / 2 - recyclerFilter.resources.getDimension(R.dimen._15sdp))).toInt(),
                0)


            /**
             * Initialize crop recycle view params
             */
            val recyclerCrop = findViewById<RecyclerView>(R.id.recyclerCrop)
            recyclerCrop.apply {
                layoutManager = cropLayoutManager
                adapter = cropAdapter
                val snapHelper = cropSnapHelper.value
                snapHelper.attachToRecyclerView(this)

            }

            recyclerCrop.setPadding(((recyclerCrop.resources.displayMetrics.widthPixels / 2 - recyclerCrop.resources.getDimension(R.dimen._20sdp))).toInt(),
                0,
                ((recyclerCrop.resources.displayMetrics.widthPixels / 2 - recyclerCrop.resources.getDimension(R.dimen._20sdp))).toInt(),
                0)

            // The plain image view starts with the scaled bitmap; applyAdjustment later replaces
            // what it shows with rendered results.
            findViewById<ImageView>(R.id.image).setImageBitmap(currentBitmap)
        }

        /** Seek events wait 150 ms before they are handled on the main thread. */
        seekSubject.debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { CallbackHandler(this, 11).accept(it) }

        /** Process events wait 500 ms, are mapped in the background and handled on the main thread. */
        processSubject.debounce(500L, TimeUnit.MILLISECONDS)
            .map { MultiTaskListener(this, 9).apply(it) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { TaggedCallback(this, 9).accept(it) }

        // Each list gets two scroll listeners. The first is a SnapScrollListener that shares the
        // list's layout manager and carries a selection callback, and the second is one more
        // listener. Every listener receives this activity.
        val cropImageView = findViewById<CropImageView>(R.id.cropImageView)
        val recyclerAdjust = findViewById<RecyclerView>(R.id.recyclerAdjust)
        val recyclerFilter = findViewById<RecyclerView>(R.id.recyclerFilter)
        val recyclerCrop = findViewById<RecyclerView>(R.id.recyclerCrop)
        cropImageView.setOnTouchListener(EditPhotoTickTouchListener(this))


        recyclerAdjust.addOnScrollListener(SnapScrollListener(
            this,
            adjustLayoutManager,
            ToolSelectionListener(this)
        ))

        recyclerAdjust.addOnScrollListener(
            AdjustScrollListener(this)
        )

        recyclerFilter.addOnScrollListener(
            SnapScrollListener(
                this,
                filterLayoutManager,
                FilterSelectionListener(this)
            )
        )

        recyclerFilter.addOnScrollListener(
            FilterTitleScrollListener(
                this
            )
        )

        recyclerCrop.addOnScrollListener(
            SnapScrollListener(
                this,
                cropLayoutManager,
                CropResultCallback(this)
            )
        )

        recyclerCrop.addOnScrollListener(
            FilterScrollListener(
                this
            )
        )

        findViewById<RulerView>(R.id.ruler).setOnRulerValueChangeListener(RulerChangeListener(this))

        // Several listener classes are reused across views, and the number passed with the
        // activity is all that differs between the uses. For example, EditToolbarClickListener
        // takes 0, 1 and 2 on tick, Original and rotate.
        findViewById<View>(R.id.tick).setOnClickListener(
            EditToolbarClickListener(this, 0)
        )

        findViewById<View>(R.id.viewAdjust).setOnClickListener(
            EditPhotoPageClickListener(
                this,
                0
            )
        )
        findViewById<View>(R.id.viewFilter).setOnClickListener(
            EditPhotoNavClickListener(
                this,
                1
            )
        )
        findViewById<View>(R.id.viewCrop).setOnClickListener(EditPhotoCropClickListener(
            this,
            1
        ))

        findViewById<View>(R.id.textOriginal).setOnClickListener(
            EditToolbarClickListener(
                this,
                1
            )
        )
        findViewById<View>(R.id.textFreeForm).setOnClickListener(
            EditPhotoPageClickListener(
                this,
                1
            )
        )
        findViewById<View>(R.id.textSquare).setOnClickListener(
            EditPhotoNavClickListener(
                this,
                2
            )
        )

        findViewById<View>(R.id.imageFlipHorizontal).setOnClickListener(
            EditPhotoCropClickListener(
                this,
                2
            )
        )
        findViewById<View>(R.id.imageRotate90).setOnClickListener(
            EditToolbarClickListener(
                this,
                2
            )
        )

        findViewById<HorizontalWheelView>(R.id.horizontalWheelView).setListener(
            WheelRotationListener(
                this
            )
        )

        findViewById<View>(R.id.textCancel).setOnClickListener(
            EditPhotoNavClickListener(
                this,
                0,
            )
        )
        findViewById<View>(R.id.textDone).setOnClickListener(
            EditPhotoCropClickListener(
                this,
                0,
            )
        )
    }

    /**
     * Puts the shared EditorState back to fixed starting values before the activity goes, so a
     * later editing session does not inherit this one's values. It resets thirteen filter values
     * and the first rotation progress. configApp must have been set, or this throws.
     */
    override fun onDestroy() {
        configApp.filters[0].value = 65
        configApp.filters[1].value = 45

        configApp.filters[2].value = 0
        configApp.filters[3].value = 0
        configApp.filters[4].value = 100
        configApp.filters[5].value = 50
        configApp.filters[6].value = 100
        configApp.filters[7].value = 70
        configApp.filters[8].value = 50
        configApp.filters[9].value = 65
        configApp.filters[10].value = 45
        configApp.filters[11].value = 45
        configApp.filters[12].value = 0
        configApp.rotations[0].progress = 0

        super.onDestroy()
    }

    /**
     * Renders currentBitmap through the given filter into an off-screen buffer the size of the
     * bitmap and shows the result in the image view. It requires OpenGL ES 2.0, checked against
     * reqGlEsVersion, which keeps the major version in its upper 16 bits, and it throws
     * IllegalStateException otherwise. currentBitmap must be non-null, and the filter passed in is
     * destroyed after the read-back.
     */
    fun applyAdjustment(filter: GPUImageFilter) {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val gl20Supported = activityManager.deviceConfigurationInfo.reqGlEsVersion >= 0x20000
        if (!gl20Supported) {
            throw IllegalStateException("OpenGL ES 2.0 is not supported on this phone.")
        }
        val baseRenderer = GPUImageRenderer(GPUImageFilter())
        val bitmap = currentBitmap
        baseRenderer.setImageBitmap(bitmap, false)
        baseRenderer.setFilter(filter)
        val imageView = findViewById<ImageView>(R.id.image)

        // A second renderer holding the filter does the off-screen draw. It copies the flip state
        // from the base renderer and applies no rotation.
        val filterRenderer = GPUImageRenderer(filter)
        filterRenderer.setRotation(Rotation.NORMAL, baseRenderer.isFlippedHorizontally, baseRenderer.isFlippedVertically)
        filterRenderer.setScaleType(GPUImage.ScaleType.CENTER_CROP)

        // Off-screen buffer that renders the filtered image
        val pixelBuffer = PixelBuffer(bitmap!!.width, bitmap.height)
        // The renderer is attached before the image is set and before pixelBuffer.bitmap is read.
        // That read draws the frame and copies the pixels out.
        pixelBuffer.setRenderer(filterRenderer)
        filterRenderer.setImageBitmap(bitmap, false)

        val filteredBitmap: Bitmap? = pixelBuffer.bitmap
        filter.destroy()
        filterRenderer.deleteImage()

        // Release the EGL resources of the buffer
        pixelBuffer.destroy()

        baseRenderer.setFilter(filter)
        baseRenderer.setImageBitmap(bitmap, false)

        // Only the view shows the filtered bitmap. currentBitmap stays the scaled original, so
        // each call starts again from the unfiltered image.
        imageView.setImageBitmap(filteredBitmap)
    }

    /**
     * Hands the write to BackgroundExecutor as a WriteBitmapAction. OutOfMemoryError is an Error
     * rather than an Exception, so it needs its own catch and its own message.
     */
    fun saveBitmap(bitmap: Bitmap, path: String) {
        try {
            BackgroundExecutor.runInBackground(WriteBitmapAction(path, this, bitmap))
        } catch (e: Exception) {
            ToastUtils.showErrorToast(this, e)
        } catch (e: OutOfMemoryError) {
            ToastUtils.showToast(this, R.string.out_of_memory_error)
        }
    }
}

/*
 * Drives the classic editor in stages: onCreate loads the photo at screen width off the main
 * thread, shows it and hands a small thumbnail to EditTask, then switches to the filter strip. The
 * bottom controls go to listener classes, which reach the editor's state through its public fields
 * and update methods. Saving runs getSaveTarget, resolveFileName and saveBitmap in that order, the
 * last on a background thread, and ends in ReturnMediumResultAction on the main thread.
 */
package com.lanbetec.gallery_ios.feature.main.edit

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.common.getCompressionFormat
import app.common.getDefaultDir
import app.common.getDefaultName
import app.common.getFileName
import app.common.getFilenameExtension
import app.common.getFilenameFromPath
import app.common.getParentPath
import app.common.getPath
import app.common.isAValidFilename
import app.editor.AspectRatioListener
import app.editor.BaseEditActivity
import app.editor.CropImageAction
import app.editor.CropRotateListener
import app.editor.CropShapeListener
import app.editor.CropToggleListener
import app.editor.EditTask
import app.editor.FilterAdapter
import app.editor.FinishEditorAction
import app.editor.ReturnMediumResultAction
import app.media.BackgroundExecutor
import app.media.ToastUtils
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.io.FileOutputStream

/**
 * The classic editor: filter presets with previews, and crop, rotate, flip and aspect ratio; the
 * result is saved beside the photo (or over it) and added to the media table.
 */
class EditActivity : BaseEditActivity() {

    /**
     * 0 until the photo has loaded, then firstPrimaryAction (filters) or secondPrimaryAction (crop
     * and rotate), as updatePrimaryActionButtons reads them.
     */
    @JvmField
    var currentPrimaryAction = 0

    @JvmField
    val firstPrimaryAction = 1

    @JvmField
    val secondPrimaryAction = 2

    /**
     * 0 or aspectRatioAction; reset to 0 whenever the crop tools are left.
     */
    @JvmField
    var currentCropAction = 0

    @JvmField
    val aspectRatioAction = 1

    private var currentAspectRatio = 0

    /**
     * Exposed as the Lazy itself, so callers take .value to create it.
     */
    @JvmField
    val snapHelper: Lazy<LinearSnapHelper> = lazy { LinearSnapHelper() }

    val imageUri: Uri? by lazy { intent.data }

    /** The photo at screen size, as shown and as given to the crop view. */
    var displayBitmap: Bitmap? = null

    var outputPath = ""

    /**
     * The order matches updateAspectRatio's indices, so the button at index i is tinted when ratio
     * i is chosen.
     */
    private val aspectRatioButtons = intArrayOf(
        R.id.bottom_aspect_ratio_free, R.id.bottom_aspect_ratio_one_one,
        R.id.bottom_aspect_ratio_four_three, R.id.bottom_aspect_ratio_sixteen_nine
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit)
        val uri = imageUri
        // Without a Uri there is nothing to edit, so the screen closes after a toast.
        if (uri == null) {
            ToastUtils.showToast(this, R.string.unknown_error_occurred)
            finish()
            return
        }
        // Each listener class is reused with different numbers, so a button's action is set by the
        // class and number together, not by the class alone.
        findViewById<View>(R.id.bottom_primary_filter).setOnClickListener(CropShapeListener(this, 0))
        findViewById<View>(R.id.bottom_primary_crop_rotate).setOnClickListener(AspectRatioListener(this, 0))
        findViewById<View>(R.id.bottom_rotate).setOnClickListener(CropRotateListener(this, 0))
        findViewById<View>(R.id.bottom_flip_horizontally).setOnClickListener(CropToggleListener(this, 0))
        findViewById<View>(R.id.bottom_flip_vertically).setOnClickListener(CropShapeListener(this, 1))
        findViewById<View>(R.id.bottom_aspect_ratio).setOnClickListener(AspectRatioListener(this, 1))
        findViewById<View>(R.id.bottom_aspect_ratio_free).setOnClickListener(CropRotateListener(this, 1))
        findViewById<View>(R.id.bottom_aspect_ratio_one_one).setOnClickListener(CropToggleListener(this, 1))
        findViewById<View>(R.id.bottom_aspect_ratio_four_three).setOnClickListener(CropShapeListener(this, 2))
        findViewById<View>(R.id.bottom_aspect_ratio_sixteen_nine).setOnClickListener(AspectRatioListener(this, 2))
        findViewById<View>(R.id.edit_save).setOnClickListener { CropImageAction(this).invoke() }
        findViewById<View>(R.id.edit_close).setOnClickListener { FinishEditorAction(this).invoke() }

        // The width in pixels bounds the decode on both sides; get() blocks, which is why it runs
        // on the executor.
        val width = resources.displayMetrics.widthPixels
        BackgroundExecutor.execute {
            try {
                val bitmap = Glide.with(applicationContext).asBitmap().load(uri).submit(width, width).get()
                // EditTask receives this 120 by 120 copy rather than the screen-size bitmap.
                val thumbnail = Bitmap.createScaledBitmap(bitmap, THUMBNAIL_SIZE, THUMBNAIL_SIZE, true)
                runOnUiThread {
                    displayBitmap = bitmap
                    findViewById<ImageView>(R.id.default_image_view).setImageBitmap(bitmap)
                    EditTask(this, thumbnail, 0).run()
                    currentPrimaryAction = firstPrimaryAction
                    updatePrimaryActionButtons()
                }
            } catch (e: Exception) {
                runOnUiThread {
                    ToastUtils.showErrorToast(this, e)
                    finish()
                }
            }
        }
    }

    /** The filter strip or the crop tools, after the primary action chosen. */
    fun updatePrimaryActionButtons() {
        val cropping = currentPrimaryAction == secondPrimaryAction
        val cropView = findViewById<CropImageView>(R.id.crop_image_view)
        // The image is loaded into the crop view only when the view changes from hidden to shown,
        // so repeated calls while cropping do not load it again.
        if (cropping && cropView.visibility != View.VISIBLE) {
            cropView.setImageBitmap(displayBitmap)
        }
        cropView.visibility = if (cropping) View.VISIBLE else View.GONE
        findViewById<View>(R.id.default_image_view).visibility = if (cropping) View.GONE else View.VISIBLE
        findViewById<View>(R.id.bottom_crop_actions).visibility = if (cropping) View.VISIBLE else View.GONE
        // With currentPrimaryAction 0, both the filter strip and the crop tools stay hidden.
        findViewById<RecyclerView>(R.id.bottom_actions_filter_list).visibility =
            if (currentPrimaryAction == firstPrimaryAction) View.VISIBLE else View.GONE
        // Leaving crop hides the ratio row and clears the crop action, so a return to crop starts
        // without it.
        if (!cropping) {
            findViewById<View>(R.id.bottom_aspect_ratios).visibility = View.GONE
            currentCropAction = 0
        }
        tint(R.id.bottom_primary_filter, currentPrimaryAction == firstPrimaryAction)
        tint(R.id.bottom_primary_crop_rotate, cropping)
    }

    fun updateCropActionButtons() {
        tint(R.id.bottom_aspect_ratio, currentCropAction == aspectRatioAction)
    }

    /** 0 is a free window, 1 square, 2 four by three, 3 sixteen by nine. */
    fun updateAspectRatio(aspectRatio: Int) {
        currentAspectRatio = aspectRatio
        val cropView = findViewById<CropImageView>(R.id.crop_image_view)
        when (aspectRatio) {
            // Any value other than 0, 1 or 2 gives 16 by 9. Example: 2 sets 4 by 3 and tints only
            // the third button.
            0 -> cropView.clearAspectRatio()
            1 -> cropView.setAspectRatio(1, 1)
            2 -> cropView.setAspectRatio(4, 3)
            else -> cropView.setAspectRatio(16, 9)
        }
        aspectRatioButtons.forEachIndexed { index, id -> tint(id, index == aspectRatio) }
    }

    private fun tint(id: Int, selected: Boolean) {
        findViewById<TextView>(id).setTextColor(if (selected) SELECTED_COLOR else Color.WHITE)
    }

    /** Before a save: a crop made on the crop view is saved when the crop view delivers it. */
    fun prepareCrop() {
        // The listener is set here; the save starts only when the crop view reports a finished
        // crop, and a failed or empty result only shows a toast.
        findViewById<CropImageView>(R.id.crop_image_view).setOnCropImageCompleteListener { _, result ->
            val bitmap = result.bitmap
            if (result.isSuccessful && bitmap != null) {
                val (savePath, overwrite) = getSaveTarget()
                resolveFileName(savePath, overwrite) { path ->
                    ToastUtils.show(this, R.string.saving)
                    // Writing moves off the main thread; saveBitmap posts its own UI work back.
                    BackgroundExecutor.execute { saveBitmap(bitmap, path, true) }
                }
            } else {
                ToastUtils.show(this, R.string.image_editing_failed)
            }
        }
    }

    /** The views of activity_edit, under the names the editor's listeners use. */
    fun findCachedViewById(id: Int): View = findViewById(id)

    fun findCachedView(id: Int): View = findViewById(id)

    fun getFilterAdapter(): FilterAdapter? =
        findViewById<RecyclerView>(R.id.bottom_actions_filter_list).adapter as? FilterAdapter

    /** The path to save to, and whether a new name is needed beside it (true) or it is written over. */
    fun getSaveTarget(): Pair<String, Boolean> {
        // Four cases in order: no Uri gives a default name in the default folder; a resolved path
        // (not under /mnt/) is kept and needs a new name; else the Uri's file name goes in the
        // default folder; else a default name with the extension taken from the Uri text.
        val uri = imageUri ?: return Pair("${getDefaultDir(this)}/${getDefaultName(this)}.jpg", false)
        var savePath = getPath(applicationContext, uri) ?: ""
        // Paths under /mnt/ are treated as unresolved and fall through to the name-based cases.
        if (savePath.startsWith("/mnt/")) {
            savePath = ""
        }
        if (savePath.isNotEmpty()) {
            return Pair(savePath, true)
        }
        val fileName = getFileName(applicationContext, uri) ?: ""
        if (fileName.isNotEmpty()) {
            return Pair("${getDefaultDir(this)}/$fileName", false)
        }
        return Pair("${getDefaultDir(this)}/${getDefaultName(this)}.${getFilenameExtension(uri.toString())}", false)
    }

    /** Works out the final file name (with the time appended when newName) and hands it on. */
    fun resolveFileName(path: String, newName: Boolean, callback: (String) -> Unit) {
        // outputPath keeps the folder. Example: /p/a.jpg with newName and a time of 123 gives
        // /p/a123.jpg; without newName it stays /p/a.jpg; a name with no dot gets no extension.
        outputPath = getParentPath(path)
        val name = path.getFilenameFromPath()
        val extension = getFilenameExtension(name)
        val base = if (extension.isEmpty()) name else name.substringBeforeLast(".")
        val finalName = (if (newName) base + System.currentTimeMillis() else base) +
            if (extension.isEmpty()) "" else ".$extension"
        // On an invalid name the callback is never called, so nothing is saved.
        if (!isAValidFilename(finalName)) {
            ToastUtils.showToast(this, R.string.filename_invalid_characters)
            return
        }
        // trimEnd avoids a double slash when the folder already ends in one.
        callback("${outputPath.trimEnd('/')}/$finalName")
    }

    /**
     * Writes the edited bitmap to path (off the main thread), then records it and returns it to
     * the caller.
     */
    fun saveBitmap(bitmap: Bitmap, path: String, isCropped: Boolean) {
        val file = File(path)
        try {
            // Missing folders are created first; the format follows the path's extension, at
            // quality 90.
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(path.getCompressionFormat(), 90, it) }
        } catch (e: Exception) {
            runOnUiThread { ToastUtils.showErrorToast(this, e) }
            return
        }
        runOnUiThread { ReturnMediumResultAction(file, path, this).invoke() }
    }

    companion object {
        /**
         * Side in pixels of the filter thumbnail. SELECTED_COLOR tints the active tool's text; the
         * others are white.
         */
        private const val THUMBNAIL_SIZE = 120
        private val SELECTED_COLOR = Color.parseColor("#FF1E88E5")
    }
}

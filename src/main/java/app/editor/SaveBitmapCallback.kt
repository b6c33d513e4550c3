/*
 * Receives the output stream for an edited image and writes the bitmap into it. With a stream, it
 * compresses the bitmap in the format chosen from the file path and closes the stream. Where
 * isQPlus holds, it copies the stored EXIF data onto the new file. It then marks the activity's
 * result OK and rescans the path, running FinishWithFileResultAction afterwards. A null stream
 * only shows image_editing_failed.
 */
package app.editor

import android.app.Activity
import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import app.dispatch.FileHelpers
import app.media.BackgroundExecutor
import extensions.toast
import app.common.copyExifTo
import app.common.getCompressionFormat
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity
import java.io.File
import java.io.OutputStream

class SaveBitmapCallback(
    val activity: EditPhotoActivity,
    val file: File,
    val bitmap: Bitmap,
    val showProgress: Boolean
) : (OutputStream?) -> Unit {
    override fun invoke(stream: OutputStream?) {
        if (stream != null) {
            val currentActivity = this.activity
            val targetFile = this.file
            val sourceBitmap = this.bitmap
            val showSaving = this.showProgress
            if (showSaving) {
                currentActivity.toast(R.string.saving)
            }

            val filePath = targetFile.absolutePath
            val imageType = filePath.getCompressionFormat()

            // Quality 90 affects lossy formats; a lossless format such as PNG ignores it.
            sourceBitmap.compress(imageType, 90, stream)
            // Closed before the EXIF copy and the rescan read the file back.
            stream.close()

            // Any failure while copying EXIF is dropped. The image is already written, so the save
            // still goes on to set the result and rescan.
            try {
                if (BackgroundExecutor.isQPlus()) {
                    val newExif = ExifInterface(targetFile.absolutePath)
                    currentActivity.imageMetadata?.copyExifTo(newExif)
                }
            } catch (ignored: Exception) {
            }

            with (currentActivity) {
                // The OK result sends the activity's own launch intent back to the caller.
                setResult(Activity.RESULT_OK, currentActivity.intent)
            }

            val savedPath = targetFile.absolutePath
            FileHelpers.rescanPaths(
                currentActivity, arrayOf(savedPath).toList(),
                FinishWithFileResultAction(targetFile, savedPath, currentActivity)
            )
        } else {
            with(activity) {
                toast(R.string.image_editing_failed)
            }
        }
    }
}

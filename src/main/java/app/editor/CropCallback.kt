/*
 * Handles the result of a crop on the photo editor. A cropped bitmap leads to a save-path choice,
 * then a background save through SaveCroppedBitmapAction. A null result or an error shows the same
 * message and closes the activity.
 */
package app.editor

import android.graphics.Bitmap
import com.isseiaoki.simplecropview.callback.CropCallback as CropListener
import app.dispatch.showToast
import app.media.BackgroundExecutor
import app.media.ToastUtils
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity

class CropCallback(private val activity: EditPhotoActivity) : CropListener {
    override fun onSuccess(result: Bitmap?) {
        if (result != null) {
            // resolveSavePath returns the target path and whether an existing file may be
            // overwritten; resolveFileName then calls back with the final path.
            val (savePath, overwrite) = activity.resolveSavePath()
            activity.resolveFileName(savePath, overwrite) { path: String ->
                ToastUtils.show(activity, R.string.saving)
                BackgroundExecutor.execute(SaveCroppedBitmapAction(activity, result, path))
            }
        } else {
            // A null bitmap is treated the same as a thrown error.
            activity.showToast("Crop error, please check again!")
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        activity.showToast("Crop error, please check again!")
        activity.finish()
    }
}

/*
 * Saves a bitmap to path through EditPhotoActivity.saveEditedBitmap. If memory runs out during the
 * save, a toast is shown and the call ends quietly; any other error reaches the caller.
 */
package app.editor

import android.graphics.Bitmap
import extensions.toast
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity

class SaveCroppedBitmapAction(val activity: EditPhotoActivity, val bitmap: Bitmap, val path: String) : () -> Unit {
    override fun invoke() {
        try {
            EditPhotoActivity.saveEditedBitmap(activity, bitmap, path)
        } catch (error: OutOfMemoryError) {
            with (activity) {
                toast(R.string.out_of_memory_error)
            }
            return
        }
    }
}

/*
 * Writes the editor's current bitmap to a file at the given path. A failure to allocate memory
 * shows a message instead of ending the caller.
 */
package app.editor

import app.media.ToastUtils
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity

class SaveBitmapFileAction(private val activity: EditPhotoActivity, private val path: String) : () -> Unit {
    override fun invoke() {
        try {
            // currentBitmap must be set before this runs; if it is null, !! throws a
            // NullPointerException, which is not caught here.
            EditPhotoActivity.saveBitmap(activity, activity.currentBitmap!!, path)
        } catch (ex: OutOfMemoryError) {
            ToastUtils.show(activity, R.string.out_of_memory_error)
        }
    }
}

/*
 * Once a file path is chosen, shows the saving message and has BackgroundExecutor write
 * currentBitmap there through SaveBitmapFileAction.
 */
package app.editor

import app.media.BackgroundExecutor
import app.media.ToastUtils
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity

class SaveEditedImageAction(private val activity: EditPhotoActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        ToastUtils.show(activity, R.string.saving)
        BackgroundExecutor.execute(SaveBitmapFileAction(activity, path))
    }
}

/*
 * Saves the editor's bitmap: FileHelpers opens the stream, creating the folder, and
 * SaveBitmapCallback receives it together with the file, the bitmap and the progress flag.
 */
package app.editor

import android.graphics.Bitmap
import app.dispatch.FileHelpers
import app.theme.FileDirItem
import app.common.getFilenameFromPath
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity
import java.io.File

class WriteBitmapAction(val path: String, val activity: EditPhotoActivity, val bitmap: Bitmap) : () -> Unit {
    /**
     * Always false, so this path never shows the "saving" toast.
     */
    val showProgress: Boolean = false;
    override fun invoke() {
            val file = File(path)
            val fileDirItem = FileDirItem(path, path.getFilenameFromPath())
            // The bitmap is written back to the file at path itself, not to a new file.
            FileHelpers.getFileOutputStream(activity, fileDirItem, SaveBitmapCallback(activity, file, bitmap, showProgress))
    }
}

/*
 * Receives a Boolean outcome, as from MoveFilesTask in SelectedMediaProcessor: true opens the
 * activity's confirm dialog for the held items, false shows an unknown-error toast.
 */
package app.albumdetail

import app.media.ToastUtils
import app.theme.FileDirItem
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class DeleteResultHandler(
    val activity: AlbumDetailActivity,
    val selectedMedia: ArrayList<FileDirItem>
) : Function1<Boolean, Unit> {
    override fun invoke(successResult: Boolean) {
        if (successResult) {
            activity.showConfirmDialog(selectedMedia)
        } else {
            ToastUtils.showToast(activity, R.string.unknown_error_occurred)
        }
    }
}

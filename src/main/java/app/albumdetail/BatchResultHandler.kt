/*
 * Receives a batch operation's success flag: true hands the same item list to the activity's
 * confirmDelete, while false shows an unknown-error toast and deletes nothing.
 */
package app.albumdetail

import app.media.ToastUtils
import app.theme.FileDirItem
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity

class BatchResultHandler(
    private val activity: DetailMediaTypeActivity,
    private val items: ArrayList<FileDirItem>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.confirmDelete(items)
        } else {
            ToastUtils.showToast(activity, R.string.unknown_error_occurred)
        }
    }
}

/*
 * Receives the outcome of the background path task of a colour results delete. It holds the list
 * that passed DeleteSelectedAction's filter, so on success exactly those items reach
 * confirmDelete; on failure nothing is deleted.
 */
package app.gallery.colordetail

import app.media.ToastUtils
import app.theme.FileDirItem
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity

/**
 * Result of the background path task: the items go on to the delete confirmation, or an error
 * is shown.
 */
class PathsTaskCallback(
    private val activity: ColorPhotoDetailActivity,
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

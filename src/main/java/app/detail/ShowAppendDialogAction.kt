/*
 * Opens a DeleteConfirmSheet for the medium at positionGallery with AppendSelectionHandler as its
 * callback; listDetail is asserted with !!, so it must not be null.
 */
package app.detail

import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity
import app.picker.DeleteConfirmSheet

class ShowAppendDialogAction(private val activity: DetailActivity) : () -> Unit {
    override fun invoke() {
        DeleteConfirmSheet(
            arrayListOf(activity.listDetail!![activity.positionGallery]),
            AppendSelectionHandler(activity),
        ).show(activity.supportFragmentManager, null)
    }
}

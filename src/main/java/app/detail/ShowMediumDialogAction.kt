/*
 * Opens a DeleteConfirmSheet for the medium at positionGallery with ReplaceSelectionHandler as its
 * callback, clearing isLocked first.
 */
package app.detail

import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity
import app.picker.DeleteConfirmSheet

class ShowMediumDialogAction(private val activity: DetailActivity) : () -> Unit? {
    override fun invoke(): Unit? {
        // Returns null when listDetail is null; an empty list returns Unit without showing
        // anything.
        return activity.listDetail?.let {
            if (it.isNotEmpty()) {
                activity.isLocked = false
                DeleteConfirmSheet(
                    arrayListOf(it[activity.positionGallery]),
                    ReplaceSelectionHandler(activity),
                ).show(activity.supportFragmentManager, null)
            }
        }
    }
}

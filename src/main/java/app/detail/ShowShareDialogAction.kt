/*
 * Opens the share dialog for the current medium alone. It first resets selectedIndices to just
 * positionGallery, then builds a ShareDialogFragment from it and stores that in diaLogShare.
 * Finally it shows the dialog under the tag DialogShare.
 */
package app.detail

import app.share.ShareDialogFragment
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class ShowShareDialogAction(private val activity: DetailActivity) : () -> Unit {
    override fun invoke() {
        activity.selectedIndices.clear()
        activity.selectedIndices.add(activity.positionGallery)
        activity.diaLogShare = ShareDialogFragment(
            activity,
            activity.selectedIndices, activity.pathPhoto, activity.styleDetail,
            activity.listDetail
        )
        activity.diaLogShare.show(activity.supportFragmentManager, "DialogShare")
    }
}

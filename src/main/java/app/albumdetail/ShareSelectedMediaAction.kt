/*
 * When media are selected, adds their indices to activity.selectedPositions, stores the first
 * one's full path in activity.label and shows a share dialog tagged "DialogShare" built from
 * those, a fixed 2 and activity.media.
 */
package app.albumdetail

import app.share.ShareDialogFragment
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity

class ShareSelectedMediaAction(
    private val activity: DetailMediaTypeActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.adapter.selectedMedia.isNotEmpty()) {
            activity.selectedPositions.addAll(activity.adapter.selectedIndices)
            activity.label = activity.adapter.selectedMedia.firstOrNull()?.fullPath ?: ""
            ShareDialogFragment(
                activity,
                activity.selectedPositions,
                activity.label,
                2,
                activity.media
            ).show(activity.supportFragmentManager, "DialogShare")
        }
    }
}

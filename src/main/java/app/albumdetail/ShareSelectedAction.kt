/*
 * When the album has media, this copies the adapter's selected positions into the activity's
 * selectedIds and takes the first item's path as the thumbnail. It then opens the share dialog as
 * type 2 over the activity's shared items.
 */
package app.albumdetail

import app.share.ShareDialogFragment
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

// Opens the share dialog for the media currently selected in the album.
internal class ShareSelectedAction(private val activity: AlbumDetailActivity) : () -> Unit {
    override fun invoke() {
        if (activity.mediaAdapter.mediaItems.isNotEmpty()) {
            // The dialog receives this same list and clears it on dismiss.
            activity.selectedIds.addAll(activity.mediaAdapter.selectedPositions)
            activity.currentFilter = activity.mediaAdapter.mediaItems.firstOrNull()?.fullPath ?: ""
            ShareDialogFragment(
                activity, activity.selectedIds, activity.currentFilter, 2,
                AlbumDetailActivity.sharedItems as ArrayList<Medium>
            ).show(activity.supportFragmentManager, "DialogShare")
        }
    }
}

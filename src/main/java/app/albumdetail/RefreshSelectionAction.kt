/*
 * Passes the media adapter's collected items to handleSelectedMedia only when there are some, and
 * resets the selection UI either way.
 */
package app.albumdetail

import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class RefreshSelectionAction(
    private val activity: AlbumDetailActivity,
) : () -> Unit {
    override fun invoke() {
        if (activity.mediaAdapter.mediaItems.isNotEmpty()) {
            activity.handleSelectedMedia(activity.mediaAdapter.mediaItems)
        }
        activity.resetSelectionUi()
    }
}

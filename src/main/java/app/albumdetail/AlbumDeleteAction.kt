/*
 * When the album adapter holds any media items, opens a delete confirmation sheet over them whose
 * answer goes to AlbumDeleteAnswerHandler; an empty list does nothing.
 */
package app.albumdetail

import app.picker.DeleteConfirmSheet
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class AlbumDeleteAction(
    private val activity: AlbumDetailActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.mediaAdapter.mediaItems.isNotEmpty()) {
            DeleteConfirmSheet(
                activity.mediaAdapter.mediaItems,
                AlbumDeleteAnswerHandler(activity)
            ).show(activity.supportFragmentManager, null)
        }
    }
}

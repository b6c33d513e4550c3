package app.albumdetail

import app.model.ListItem
import app.tasks.DispatchRunnable
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import java.io.File

/**
 * Keeps the media that exist on disk, are not empty and, for videos, have a duration,
 * then hands them to the UI thread.
 */
class FilterExistingMediaAction(
    private val mediaItems: ArrayList<ListItem>?,
    private val activity: AlbumDetailActivity,
) : () -> Unit {
    override fun invoke() {
        // A null list dispatches nothing.
        val items = mediaItems ?: return
        val validItems = ArrayList<Medium>(items.size).apply {
            items.forEach { item ->
                if (item is Medium && activity.isVisibleMedium(item) && File(item.fullPath).exists() && File(item.fullPath).length() > 0) {
                    // Videos with a duration of zero or less are dropped. Photos only need to
                    // exist and be non-empty.
                    if (item.isVideo()) { if (item.videoDuration > 0) add(item) } else add(item)
                }
            }
        }
        // The result is posted back on the UI thread because this runs on BackgroundExecutor.
        activity.runOnUiThread(DispatchRunnable(activity, validItems, 7))
    }
}

/*
 * Collects the fullPath of each item in the adapter's current mediaItems and passes them, with the
 * activity's mediumDao and albumDao, to RecycleBinRestorer.restore, with a HideLoadingAction for
 * the same activity as its callback. When nothing is selected it returns at once, without showing
 * the spinner.
 */
package app.albumdetail

import android.view.View
import app.dispatch.RecycleBinRestorer
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

/**
 * Restores the selected media from the recycle bin and shows the loading spinner while it runs.
 */
class RestoreSelectedMediaAction(
    private val activity: AlbumDetailActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.mediaAdapter.mediaItems.isNotEmpty()) {
            // map builds a new list, so later selection changes do not alter the paths being
            // loaded.
            val selectedPaths = activity.mediaAdapter.mediaItems.map { it.fullPath }
            // The spinner is shown before the load starts. Nothing here hides it again.
            activity.findViewById<View>(R.id.progressLoading).visibility = View.VISIBLE
            RecycleBinRestorer.restore(
                activity = activity,
                mediumDao = activity.mediumDao,
                dateTakensDao = activity.albumDao,
                paths = selectedPaths,
                callback = HideLoadingAction(activity)
            )
        }
    }
}

package app.albumdetail

import android.view.View
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import app.data.MediaFetcher

/**
 * Shows the progress bar and creates a fresh MediaFetcher. MediaLoader returns null until
 * mediaFetcher is set.
 */
class ShowLoadingAction(val activity: AlbumDetailActivity) : Function0<Unit> {
    override fun invoke() {
        val loadingBar = activity.findCachedViewById(R.id.progressLoading)
        loadingBar.visibility = View.VISIBLE
        activity.mediaFetcher = MediaFetcher(
            activity,
            activity.mediumDao
        )
    }
}

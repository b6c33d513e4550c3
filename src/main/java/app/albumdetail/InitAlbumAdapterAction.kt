package app.albumdetail

import app.data.MediaFetcher
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class InitAlbumAdapterAction(
    private val activity: AlbumDetailActivity,
) : () -> Unit {
    override fun invoke() {
        // mediaFetcher holds a MediaFetcher. LoadAlbumItemsAction returns null until this runs.
        activity.mediaFetcher = MediaFetcher(activity, activity.mediumDao)
    }
}

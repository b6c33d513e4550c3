package app.albumdetail

import app.data.MediaFetcher
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class InitAlbumAdapterAction(
    private val activity: AlbumDetailActivity,
) : () -> Unit {
    override fun invoke() {
        // photoAdapter holds a MediaFetcher. LoadAlbumItemsAction returns null until this runs.
        activity.photoAdapter = MediaFetcher(activity, activity.mediumDao)
    }
}

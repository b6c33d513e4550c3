package app.albumdetail

import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class AlbumDetailUpdater(val activity: AlbumDetailActivity) : (Int) -> Unit {
    /**
     * Reloads the adapter's media only for 0. Any other value is ignored.
     */
    override fun invoke(value: Int) {
        if (value == 0) {
            activity.handleSelectedMedia(activity.mediaAdapter.mediaItems)
        }
    }

}

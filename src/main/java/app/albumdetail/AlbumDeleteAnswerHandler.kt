/*
 * Receives the answer of the album screen's delete prompt and, for 0, passes the adapter's current
 * mediaItems to handleSelectedMedia.
 */
package app.albumdetail

import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class AlbumDeleteAnswerHandler(val activity: AlbumDetailActivity) : (Int) -> Unit {
    /**
     * Only Delete (0) hands the selected media on to be removed. Any other value is ignored.
     */
    override fun invoke(value: Int) {
        if (value == 0) {
            activity.handleSelectedMedia(activity.mediaAdapter.mediaItems)
        }
    }

}

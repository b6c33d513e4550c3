package app.albumdetail

import app.media.BackgroundExecutor
import app.model.ListItem
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

/**
 * Runs ValidMediaPublisher on a background thread. A null list is passed through, and the publisher then
 * does nothing.
 */
class ScanLauncher(val activity: AlbumDetailActivity) : Function1<ArrayList<ListItem>?, Unit> {
    override fun invoke(items: ArrayList<ListItem>?) {
        BackgroundExecutor.runInBackground(ValidMediaPublisher(items, activity))
    }
}

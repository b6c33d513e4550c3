/*
 * Receives a loaded media list and runs the on-disk filtering off the calling thread by passing
 * FilterExistingMediaAction to BackgroundExecutor.
 */
package app.albumdetail

import app.media.BackgroundExecutor
import app.model.ListItem
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class MediaLoadedCallback(
    private val activity: AlbumDetailActivity,
) : (ArrayList<ListItem>?) -> Unit {
    override fun invoke(list: ArrayList<ListItem>?) {
        BackgroundExecutor.execute(FilterExistingMediaAction(list, activity))
    }
}

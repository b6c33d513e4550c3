/*
 * Opens AlbumDetailActivity with get_video_intent set, authentication skipped and type 4. It
 * passes no directory extra and launches through startActivity rather than startPicker.
 */
package app.directories

import android.content.Intent
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class OpenRecentlyDeletedVideos(private val host: DirectoryListFragment) : Function0<Unit> {
    override fun invoke() {
        host.startActivity(
            Intent(host.mainActivity, AlbumDetailActivity::class.java)
                .apply {
                    putExtra("skip_authentication", true)
                    putExtra("get_video_intent", true)
                    putExtra("type_recently_deleted", 4)
                }
        )
    }
}

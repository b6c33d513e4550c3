/*
 * Opens AlbumDetailActivity through startPicker on a fixed Screenshots path under DCIM in primary
 * shared storage, with authentication skipped and type 4. It does not look the folder up in the
 * directory list first.
 */
package app.directories

import android.content.Intent
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class OpenScreenshotsFolder(private val host: DirectoryListFragment) : Function0<Unit> {
    override fun invoke() {
        host.startPicker(
            Intent(host.mainActivity, AlbumDetailActivity::class.java)
                .apply {
                    putExtra("skip_authentication", true)
                    putExtra("type_recently_deleted", 4)
                    putExtra(
                        "directory",
                        "/storage/emulated/0/DCIM/Screenshots"
                    )
                }
        )
    }
}

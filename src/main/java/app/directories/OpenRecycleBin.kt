/*
 * Opens AlbumDetailActivity through startPicker on the fixed directory key recycle_bin. It is the
 * only opener here that passes type_recently_deleted as 5 instead of 4.
 */
package app.directories

import android.content.Intent
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class OpenRecycleBin(private val host: DirectoryListFragment) : Function0<Unit> {
    override fun invoke() {
        host.startPicker(
            Intent(host.mainActivity, AlbumDetailActivity::class.java)
                .apply {
                    putExtra("skip_authentication", true)
                    putExtra("directory", "recycle_bin")
                    putExtra("type_recently_deleted", 5)
                }
        )
    }
}

/*
 * Starts ImageMapActivity with the host's located media under dataLocation, using plain
 * startActivity rather than the host's startPicker.
 */
package app.directories

import android.content.Intent
import com.lanbetec.gallery_ios.feature.main.map.ImageMapActivity

class OpenMapAction(private val host: DirectoryListFragment) : Function0<Unit> {
    override fun invoke() {
        host.startActivity(
            Intent(host.mainActivity, ImageMapActivity::class.java)
                .also { it.putExtra("dataLocation", host.mediaWithLocation) }
        )
    }
}

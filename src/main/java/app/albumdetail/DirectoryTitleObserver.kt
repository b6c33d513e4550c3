/*
 * For each directory received, shows its name in the toolbar title and runs
 * InitAlbumAdapterAction, LoadAlbumItemsAction for that directory's path and MediaLoadedCallback
 * through executeAsyncTask on the activity's lifecycleScope, which is cancelled when the activity
 * is destroyed.
 */
package app.albumdetail

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.dispatch.executeAsyncTask
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Directory
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class DirectoryTitleObserver(
    private val activity: AlbumDetailActivity
) : (Directory) -> Unit {
    override fun invoke(directory: Directory) {
        activity.findViewById<TextView>(R.id.textTitleToolbar).text = directory.name
        activity.lifecycleScope.executeAsyncTask(
            InitAlbumAdapterAction(activity),
            LoadAlbumItemsAction(activity, directory.path),
            MediaLoadedCallback(activity)
        )
    }
}

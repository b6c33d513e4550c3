/*
 * Builds the same AlbumDetailActivity intent as OpenDirectoryAlbum, with path, in-app flag, the
 * Directory object, skipped authentication and type 4. AddFragmentAction hands this class to
 * AllAlbumFragment as its callback for opening an album.
 */
package app.directories

import android.content.Intent
import com.lanbetec.gallery_ios.domain.model.Directory
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class OpenDirectoryAlbumWithInfo(private val host: DirectoryListFragment) : Function1<Directory, Unit> {
    override fun invoke(it: Directory) {
        host.startPicker(
            Intent(host.mainActivity, AlbumDetailActivity::class.java).also { intent ->
                intent.putExtra("skip_authentication", true)
                intent.putExtra("directory", it.path)
                intent.putExtra("folderInApp", it.isFolderInApp)
                intent.putExtra("data_directory", it)
                intent.putExtra("type_recently_deleted", 4)
            }
        )
    }
}

package app.directories

import androidx.fragment.app.a_2
import com.galleryphoto.gallery.R

class AddFragmentAction(private val host: DirectoryListFragment) : Function0<Unit> {
    override fun invoke() {
        // The picker opens albums through OpenDirectoryAlbumWithInfo and closes itself through
        // RemoveFragmentAction.
        val fragment = DirectoryPickerFragment(
            host.displayedDirectories,
            OpenDirectoryAlbumWithInfo(host),
            RemoveFragmentAction(host)
        )
        val it = host.mainActivity.supportFragmentManager
        val hh = fragment
        a_2(it).apply {
            // enter and exit animations, no pop animations
            b = R.anim.enter_fragment
            c = R.anim.exit_fragment
            d = 0
            e = 0
            e(R.id.frameContainer, hh, hh.tag, 2)
        }.h()
        // Stored so RemoveFragmentAction can find and remove this same instance later.
        host.host = fragment
    }
}

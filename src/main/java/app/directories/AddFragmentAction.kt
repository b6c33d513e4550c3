/*
 * Opens an AllAlbumFragment in the frame container, giving it the host's shown directories and
 * callbacks that open an album or close the fragment again.
 */
package app.directories

import com.galleryphoto.gallery.R

class AddFragmentAction(private val host: DirectoryListFragment) : Function0<Unit> {
    override fun invoke() {
        val fragment = AllAlbumFragment(
            host.displayedDirectories,
            OpenDirectoryAlbumWithInfo(host),
            RemoveFragmentAction(host)
        )
        host.mainActivity.supportFragmentManager.beginTransaction().apply {
            // enter and exit animations, no pop animations
            setCustomAnimations(R.anim.enter_fragment, R.anim.exit_fragment, 0, 0)
            replace(R.id.frameContainer, fragment, fragment.tag)
        }.commit()
        // RemoveFragmentAction reads this field to know which fragment to take away.
        host.host = fragment
    }
}

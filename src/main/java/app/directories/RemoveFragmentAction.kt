/*
 * Removes the fragment that AddFragmentAction stored in host.host, with the same enter and exit
 * animations, and then clears the field. When the field is already null nothing happens, so
 * repeated calls do nothing.
 */
package app.directories

import com.galleryphoto.gallery.R

class RemoveFragmentAction(private val host: DirectoryListFragment) : Function0<Unit> {
    override fun invoke() {
        val fragment = host.host
        if (fragment != null) {
            val it = host.mainActivity.supportFragmentManager
            val hh = fragment
            it.beginTransaction().apply {
                // enter and exit animations, no pop animations
                setCustomAnimations(R.anim.enter_fragment, R.anim.exit_fragment, 0, 0)
                remove(hh)
            }.commit()
            host.host = null
        }
    }
}

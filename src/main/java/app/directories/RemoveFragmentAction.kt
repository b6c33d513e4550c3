package app.directories

import androidx.fragment.app.a_2
import com.galleryphoto.gallery.R

class RemoveFragmentAction(private val host: DirectoryListFragment) : Function0<Unit> {
    override fun invoke() {
        val fragment = host.host
        // With no stored fragment there is nothing to remove, so a repeated call does nothing.
        if (fragment != null) {
            val it = host.mainActivity.supportFragmentManager
            val hh = fragment
            a_2(it).apply {
                // enter and exit animations, no pop animations
                b = R.anim.enter_fragment
                c = R.anim.exit_fragment
                d = 0
                e = 0
                m(hh)
            }.h()
            // Cleared after the transaction so the next call is a no-op.
            host.host = null
        }
    }
}

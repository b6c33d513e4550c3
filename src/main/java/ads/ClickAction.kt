/*
 * One listener class serves several screens: kind picks the branch, and target is cast to that
 * screen's type only when a click arrives.
 */
package ads

import android.view.View
import androidx.core.widget.NestedScrollView
import app.gallery.ui.MemoriesFragment
import app.share.ShareDialogFragment
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import search.SearchFragment

/**
 * Click listener that runs one of several actions on [target], chosen by [kind].
 */
class ClickAction(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // The casts throw ClassCastException when target does not match kind, so the two must be
        // chosen together; every kind other than 8, 11 and 12 dismisses a ShareDialogFragment.
        when (kind) {
            // The "all photos" tab of the album screen; DispatchingClickListener 6 is the albums tab.
            8 -> (target as AlbumDetailActivity).updateTabs(true)
            // A tap on the For-You status bar scrolls the page back to the top.
            11 -> ((target as MemoriesFragment).findCachedView(R.id.scrollForYou) as NestedScrollView?)?.smoothScrollTo(0, 0)
            // "Delete" beside the recent searches clears the search history.
            12 -> (target as SearchFragment).deleteHistory()
            else -> (target as ShareDialogFragment).dismiss()
        }
    }
}

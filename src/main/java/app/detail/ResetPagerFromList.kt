/*
 * Rebuilds the detail pager from a read-only list, with one MediaPageFragment per medium, then
 * sets the adapter on the ViewPager again.
 */
package app.detail

import androidx.viewpager.widget.ViewPager
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class ResetPagerFromList(
    private val activity: DetailActivity,
    private val list: List<Medium>
) : () -> Unit {
    override fun invoke() {
        activity.pagerAdapter.setFragments(
            *list.map {
                // ArrayList(list) makes a fresh copy for each fragment, so no fragment shares its
                // list with the caller or with another fragment.
                MediaPageFragment(
                    activity, ArrayList(list), it
                )
            }.toTypedArray(),
        )
        activity.findViewById<ViewPager>(R.id.viewPagerDetail).adapter = activity.pagerAdapter
    }
}

/*
 * Rebuilds the detail pager from the given list, with one MediaPageFragment per medium, and each
 * fragment receives this same list instance.
 */
package app.detail

import androidx.viewpager.widget.ViewPager
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class ResetPagerFromArrayList(
    private val activity: DetailActivity,
    private val list: ArrayList<Medium>,
) : () -> Unit {
    override fun invoke() {
        activity.pagerAdapter.setFragments(
            *list.map {
                MediaPageFragment(
                    activity,
                    list,
                    it,
                )
            }.toTypedArray(),
        )
        // Setting the adapter again makes the ViewPager lay out its pages from the new fragment
        // list rather than the old one.
        activity.findViewById<ViewPager>(R.id.viewPagerDetail).adapter = activity.pagerAdapter
    }
}

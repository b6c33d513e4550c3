/*
 * Rebuilds the detail pager from the activity's allMedia, with one MediaPageFragment per medium,
 * then sets the adapter on the ViewPager again.
 */
package app.detail

import androidx.viewpager.widget.ViewPager
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class ResetPagerWithNewMedia(private val activity: DetailActivity) : () -> Unit {
    override fun invoke() {
        // Read once, so every fragment receives the same list object even if allMedia is
        // reassigned later.
        val media = activity.allMedia
        activity.pagerAdapter.setFragments(
            *media.map {
                MediaPageFragment(
                    activity,
                    media,
                    it,
                )
            }.toTypedArray(),
        )
        activity.findViewById<ViewPager>(R.id.viewPagerDetail).adapter = activity.pagerAdapter
    }
}

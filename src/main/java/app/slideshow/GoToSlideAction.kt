/*
 * A callback taking an index and a medium. It calls slideLocationOut, records the index as the
 * activity's slide position, then moves the pager to that page.
 */
package app.slideshow

import androidx.viewpager.widget.ViewPager
import com.lanbetec.gallery_ios.domain.model.Medium
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

class GoToSlideAction(
    val activity: SlideMemoriesActivity
) : Function2<Int, Medium, Unit> {

    override fun invoke(index: Int, item: Medium) {
        activity.slideLocationOut()
        activity.slidePosition = index

        (activity.findCachedViewById(R.id.viewPagerSlideForYou) as ViewPager)
            .setCurrentItem(activity.slidePosition)
    }
}

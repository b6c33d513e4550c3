/*
 * Keeps the detail screen in step with the pager. When a page is selected, it records the
 * position, stops the player, shows that page's medium and refreshes the UI. It then scrolls the
 * overview strip and updates the medium path; the two scroll callbacks do nothing.
 */
package app.detail

import androidx.viewpager.widget.ViewPager
import app.dispatch.runCatchingOrNull
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class DetailPageChangeListener(private val activity: DetailActivity) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // Stored first because every later step reads positionGallery rather than the position
        // argument.
        activity.positionGallery = position
        runCatchingOrNull { activity.configApp.player?.stop() }
        runCatchingOrNull { activity.pagerAdapter.fragments[activity.positionGallery].showMedium() }
        activity.refreshMediumUi()
        activity.overviewLayoutManager.scrollToPosition(activity.positionGallery)
        activity.listDetail?.get(activity.positionGallery)?.let {
            activity.setMediumPath(it.fullPath)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
}

/*
 * When the thumbnail list stops scrolling, this finds the snapped item and jumps the pager to it
 * without animation. It then updates the activity's slide path from the media list.
 */
package app.slideshow

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

class SnapScrollListener(
    val activity: SlideMemoriesActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the idle state acts; dragging and settling are ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val initialIndex = SlideMemoriesActivity.initialIndex
            val view = activity.snapHelper.findSnapView(activity.slideLayoutManager)

            // With no snapped view, as in an empty list, the pager stays where it is.
            if (view != null) {
                // Changing the page fires SlideshowPageListener.onPageSelected, which scrolls this
                // list to the same position.
                val position = activity.slideLayoutManager.getPosition(view)
                (activity.findCachedViewById(R.id.viewPagerSlideForYou) as ViewPager)
                    .setCurrentItem(position, false)

                // The list position indexes mediaList directly, so the two must stay aligned.
                activity.mediaList?.let {
                    activity.updateSlidePath(it[position].fullPath)
                }
            }
        }
    }
}

/*
 * When the thumbnail strip stops scrolling, finds the snapped thumbnail and jumps the ViewPager to
 * the same position without animation. It then records that medium's path as the current one.
 * Thumbnail and pager positions are both used as indexes into detailMedia.
 */
package app.detail

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity
import com.galleryphoto.gallery.R

class PageScrollListener(private val activity: DetailActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Acts only once the thumbnail strip has settled.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val snapHelper = activity.snapHelper
            val layoutManager = DetailActivity.getOverviewLayoutManager(activity)
            // findSnapView returns null when the layout manager has no children to snap to, for
            // example on an empty list, and then nothing changes.
            val view = snapHelper.findSnapView(layoutManager)
            if (view != null) {
                val position = layoutManager.getPosition(view)
                activity.findViewById<ViewPager?>(R.id.viewPagerDetail)!!.setCurrentItem(position, false)
                val detailMedia = activity.detailMedia
                if (detailMedia != null) {
                    // The adapter position from the layout manager is used directly as the index
                    // into detailMedia.
                    activity.setMediumPath(detailMedia[position].fullPath)
                }
            }
        }
    }

}

package app.slideshow

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.galleryphoto.gallery.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

class SlideshowPageListener(
    val activity: SlideMemoriesActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        activity.slidePosition = position

        // Removing first keeps one pending slideRun, restarted one second after each page change;
        // progress then shows three units per page (page 10 gives 30).
        activity.slideHandler.removeCallbacks(activity.slideRun)
        activity.slideHandler.postDelayed(activity.slideRun, 1000)

        (activity.findCachedViewById(R.id.progressBar) as CircularProgressIndicator)
            .setProgress(3 * activity.slidePosition)

        // Adapter fragments must be index-aligned with mediaList and the pager pages. A page not
        // added yet, as when a re-created pager restores its slide before its first layout, loads
        // its images once its view is made.
        val newFragment = activity.pagerAdapter.fragments[activity.slidePosition]
        if (newFragment.isAdded) newFragment.loadImages()

        activity.advanceSlide()

        activity.slideLayoutManager
            .scrollToPosition(activity.slidePosition)

        activity.mediaList?.let {
            activity.updateSlidePath(it[activity.slidePosition].fullPath)
        }

        (activity.findCachedViewById(R.id.tvDateSlide) as AppCompatTextView)
            .text = activity.mediaList?.get(activity.slidePosition)?.formatDateTaken("dd MMM yyyy")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}

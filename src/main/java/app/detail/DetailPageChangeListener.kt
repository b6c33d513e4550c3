package app.detail

import androidx.viewpager.widget.ViewPager
import dispatch.runCatchingOrNull
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class DetailPageChangeListener(private val activity: DetailActivity) : ViewPager.j_2 {
    /**
     * The new position is stored first because every later step reads positionGallery.
     */
    override fun c(position: Int) {
        activity.positionGallery = position
        runCatchingOrNull { activity.configApp.mediaPlayer?.stop() }
        runCatchingOrNull { activity.pagerAdapter.fragments[activity.positionGallery].showMedium() }
        activity.refreshMediumUi()
        activity.overviewLayoutManager.J0(activity.positionGallery)
        // A null listDetail leaves the medium path unchanged.
        activity.listDetail?.get(activity.positionGallery)?.let {
            activity.setMediumPath(it.fullPath)
        }
    }

    override fun b(state: Int) {
    }

    override fun d(position: Int, positionOffset: Float) {
    }
}

package app.slideshow

import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

class ReloadSlidesAction(
    val activity: SlideMemoriesActivity
) : Function0<Unit> {

    /**
     * Shows the reload dialog before refreshing the slides.
     */
    override fun invoke() {
        activity.showReloadDialog()
        activity.refreshSlides()
    }
}

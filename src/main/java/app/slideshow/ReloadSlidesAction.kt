package app.slideshow

import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

class ReloadSlidesAction(
    val activity: SlideMemoriesActivity
) : Function0<Unit> {

    /**
     * Shows the share dialog before pausing the slides.
     */
    override fun invoke() {
        activity.showShareDialog()
        activity.pausePlayback()
    }
}

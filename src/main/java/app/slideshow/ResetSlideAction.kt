package app.slideshow

import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

class ResetSlideAction(
    val activity: SlideMemoriesActivity
) : Function0<Unit> {

    override fun invoke() {
        // Shows the share dialog without pausing the slides.
        activity.showShareDialog()
    }
}

/*
 * A no-argument callback that finishes the slideshow activity when invoked.
 */
package app.slideshow

import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

class CloseActivityAction(
    val activity: SlideMemoriesActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.finish()
    }
}

/*
 * A no-argument callback that calls the slideshow activity's slideLocationOut when invoked.
 */
package app.slideshow

import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

class CollapseSlideAction(
    val activity: SlideMemoriesActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.slideLocationOut()
    }
}

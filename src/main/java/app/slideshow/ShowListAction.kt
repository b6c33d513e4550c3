/*
 * Slides the list panel to translationY 0 over 500 ms and fills its location and date labels from
 * the activity's saved texts. It then pauses playback.
 */
package app.slideshow

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

class ShowListAction(
    val activity: SlideMemoriesActivity
) : Function0<Unit> {

    override fun invoke() {
        val initialIndex = SlideMemoriesActivity.initialIndex
        (activity.findCachedViewById(R.id.layoutListSlide) as LinearLayoutCompat)
            .animate()
            .translationY(0f)
            .setDuration(500)

        (activity.findCachedViewById(R.id.textLocationList) as AppCompatTextView)
            .text = activity.locationText

        (activity.findCachedViewById(R.id.textDateList) as AppCompatTextView)
            .text = activity.dateTimeText

        // Runs at once, without waiting for the 500 ms animation to finish.
        activity.pausePlayback()
    }
}

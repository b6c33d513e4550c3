package app.detail

import app.dispatch.DateTakenFixer
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class ShowInfoAction(private val activity: DetailActivity) : () -> Unit {

    override fun invoke() {
        val currentMedium = activity.currentMedium
        // Does nothing when there is no current medium.
        if (currentMedium != null) {
            // Cleared, as before a delete, so the new date reaches the screen and the list re-sorts.
            activity.isLocked = false
            // Runs after the dates refresh. Each run appends the medium again, so repeated calls
            // add duplicates to selectedMedia.
            DateTakenFixer.refreshDates(activity, activity.mediumDao, activity.dateTakensDao, arrayListOf(currentMedium.fullPath)) {
                activity.changedCount++
                activity.selectedMedia.add(currentMedium)
                if (activity.selectedMedia.isNotEmpty()) {
                    activity.hasGranted = true
                }
                // Posted to the UI thread, since the callback's thread is not fixed here.
                activity.runOnUiThread(DetailRunnable(activity, 9))
            }
        }
    }
}

/*
 * Refreshes the date taken of the activity's current medium through DateTakenFixer, passing a
 * one-path list. In the completion callback it counts the change, adds the medium to selectedMedia
 * and sets hasGranted. It then posts DetailRunnable mode 9, which takes that class's
 * refreshMediumUi branch. Nothing happens when there is no current medium.
 */
package app.detail

import app.dispatch.DateTakenFixer
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class ShowInfoAction(private val activity: DetailActivity) : () -> Unit {

    override fun invoke() {
        val detailActivity = this.activity
        val currentMedium = detailActivity.currentMedium
        if (currentMedium != null) {
            val targetActivity = this.activity
            // Cleared, as before a delete, so the new date reaches the screen and the list re-sorts.
            targetActivity.isLocked = false
            val list = arrayListOf(currentMedium.fullPath)
            val mediumDao = targetActivity.mediumDao
            val dateTakensDao = targetActivity.dateTakensDao
            DateTakenFixer.refreshDates(targetActivity, mediumDao, dateTakensDao, list) {
                targetActivity.changedCount++
                targetActivity.selectedMedia.add(currentMedium)
                // The medium was just added, so this check passes once the add succeeds.
                if (targetActivity.selectedMedia.isNotEmpty()) {
                    targetActivity.hasGranted = true
                }
                val uiTask = DetailRunnable(targetActivity, 9)
                // runOnUiThread runs the task at once when called on the main thread and otherwise
                // posts it there.
                targetActivity.runOnUiThread(uiTask)
            }
        }
    }
}

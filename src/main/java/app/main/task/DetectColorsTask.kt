/*
 * Rebuilds the main activity's colour search data in one pass. While holding the lock on
 * searchColors, it clears the list and stores the non-deleted media whose files still exist in
 * MainActivity.sections. It then runs colour detection per medium until the list holds 300
 * entries, and returns a copy of the result.
 */
package app.main.task

import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.SearchColor
import com.lanbetec.gallery_ios.feature.main.MainActivity
import detect.ColorDetectTask
import detect.ColorDetector
import java.io.File

class DetectColorsTask(@JvmField val mediaList: List<Medium>, @JvmField val activity: MainActivity) : () -> ArrayList<SearchColor> {
    // One run at a time fills searchColors from this media list alone; each hands a copy on, so
    // storing it on the main thread does not race a later run.
    override fun invoke(): ArrayList<SearchColor> = synchronized(activity.searchColors) {
        activity.searchColors.clear()
        // Keeps only media with deletedTs 0 whose file still exists; sections holds this filtered
        // list.
        val filtered = mediaList.filter {
            it.deletedTs == 0L && File(it.fullPath).exists()
        }.map { it }
        MainActivity.sections = filtered
        // Detect colors on this (background) thread while fewer than 300 are collected
        for (medium in filtered) {
            // Once the cap is reached, the loop still runs to the end but starts no more
            // detections. For example, 299 entries plus a photo adding 3 leaves 302, and every
            // later photo is skipped.
            val count = activity.searchColors.size
            // One photo can add several colors, so the list can pass 300.
            if (count < 300) {
                val path = medium.fullPath
                val addCallback = AddColorAction(activity, medium)
                val taskResult = ColorDetector(addCallback)
                ColorDetectTask(taskResult, path)()
            }
        }
        // Returns once every detection has finished.
        return ArrayList(activity.searchColors)
    }
}

/*
 * Passes grouped media lists, together with the fragment and the value 6, to a TaskRunnable run on
 * the activity's UI thread.
 */
package app.gallery.year

import app.tasks.TaskRunnable
import com.lanbetec.gallery_ios.domain.model.Medium

class ListUpdater(private val fragment: YearPhotoFragment):(List<Pair<String, List<Medium>>>) -> Unit {
    override fun invoke(items: List<Pair<String, List<Medium>>>) {
        fragment.mainActivity.runOnUiThread(
                TaskRunnable(fragment, items, 6)
        )
    }
}

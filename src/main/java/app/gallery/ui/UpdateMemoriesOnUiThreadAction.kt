/*
 * Posts a DispatchRunnable carrying the fragment, the list and 3 to the activity's UI thread;
 * runOnUiThread runs it at once when already on that thread.
 */
package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Medium
import app.directories.DispatchRunnable

class UpdateMemoriesOnUiThreadAction(private val fragment: MemoriesFragment) : (ArrayList<Medium>) -> Unit {
    override fun invoke(listMemory: ArrayList<Medium>) = with(fragment) {
        mainActivity.runOnUiThread(DispatchRunnable(fragment, listMemory, 3))
    }
}

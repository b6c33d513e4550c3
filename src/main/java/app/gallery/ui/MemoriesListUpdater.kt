/*
 * Runs DispatchTask with the screen, the given items and 6 on the activity's UI thread.
 */
package app.gallery.ui

import app.tasks.DispatchTask

class MemoriesListUpdater(
    private val screen: MemoriesScreen,
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        screen.mainActivity.runOnUiThread(DispatchTask(screen, items, 6))
    }
}

/*
 * Runs TaskRunnable with the screen, the given list and 4 on the activity's UI thread.
 */
package app.gallery.ui

import app.tasks.TaskRunnable

class MemoriesListShower(
    private val screen: MemoriesScreen,
) : (List<Any>) -> Unit {
    override fun invoke(list: List<Any>) {
        screen.mainActivity.runOnUiThread(TaskRunnable(screen, list, 4))
    }
}

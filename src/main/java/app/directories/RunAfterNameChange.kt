/*
 * Queues a refresh of the directory list on BackgroundExecutor; the name passed in is ignored.
 */
package app.directories

import app.media.BackgroundExecutor

class RunAfterNameChange(private val host: DirectoryListFragment) : Function1<String, Unit> {
    override fun invoke(name: String) {
        BackgroundExecutor.execute(ShowDirectoryChooser(host))
    }
}

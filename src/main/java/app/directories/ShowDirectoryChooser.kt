/*
 * Passes the host's directories, merged by AppUtils2, to refreshDirectories on whichever thread
 * runs this action.
 */
package app.directories

import app.util.AppUtils2

class ShowDirectoryChooser(private val host: DirectoryListFragment) : Function0<Unit> {
    override fun invoke() {
        host.refreshDirectories(AppUtils2.mergeDirectories(host.mainActivity, host.directories))
    }
}

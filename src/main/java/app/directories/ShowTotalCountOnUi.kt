/*
 * Reads the media row count on the calling thread, then posts it as text, with 2, to
 * DispatchRunnable on the UI thread.
 */
package app.directories

class ShowTotalCountOnUi(private val host: DirectoryListFragment) : Function0<Unit> {
    override fun invoke() {
        val str = host.mainActivity.mediumDao.count().toString()
        host.mainActivity.runOnUiThread(DispatchRunnable(host, str, 2))
    }
}

/*
 * When invoked, clears located media and deletes all stored searches.
 */
package app.directories

class ClearSearchAction(private val fragment: DirectoryListFragment) : () -> Unit {

    override fun invoke() {
        fragment.mediaWithLocation.clear()
        fragment.searchDao.deleteAllSearches()
    }
}

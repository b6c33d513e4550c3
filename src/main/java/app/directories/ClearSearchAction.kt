package app.directories

class ClearSearchAction(private val couple: DirectoryListFragment) : () -> Unit {

    /**
     * Clears both the in-memory location list and every stored search.
     */
    override fun invoke() {
        couple.mediaWithLocation.clear()
        couple.searchDao.deleteAllSearches()
    }
}

package app.gallery.ui

class MemoryDeleteResultAction(private val fragment: MemoriesFragment) : (Int) -> Unit {
    /**
     * Only result 1 (the sheet's confirm) deletes. A null memory or photo leaves the database unchanged.
     */
    override fun invoke(value: Int) = with(fragment) {
        if (value == 1) {
            editingMemories?.photo?.let {
                mainActivity.searchDao.updateDeleteMemory(it)
            }
        }
    }
}

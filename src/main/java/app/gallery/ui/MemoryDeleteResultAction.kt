package app.gallery.ui

class MemoryDeleteResultAction(private val fragment: MemoriesFragment) : (Int) -> Unit {
    /**
     * Only result 0 deletes. A null memory or photo leaves the database unchanged.
     */
    override fun invoke(value: Int) = with(fragment) {
        if (value == 0) {
            editingMemories?.photo?.let {
                mainActivity.mediaDatabase.removeMemory(it)
            }
        }
    }
}

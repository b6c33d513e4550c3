package app.gallery.ui

class RemoveAllMemoriesResultAction(private val fragment: MemoriesFragment) : (Int) -> Unit {
    /**
     * Only result 0 acts. It removes every entry in memoriesList from memories.
     */
    override fun invoke(value: Int) = with(fragment) {
        if (value == 0) {
            for (media in memoriesList) {
                mainActivity.mediaDatabase.removeFromMemories(media.photo)
            }
        }
    }
}

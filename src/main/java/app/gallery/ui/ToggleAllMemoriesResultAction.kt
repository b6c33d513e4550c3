package app.gallery.ui

class ToggleAllMemoriesResultAction(private val fragment: MemoriesFragment) : (Int) -> Unit {
    /**
     * Only result 0 acts. Each photo is deleted by path and also removed from memories.
     */
    override fun invoke(value: Int) = with(fragment) {
        if (value == 0) {
            for (media in memoriesList) {
                mainActivity.mediaDatabase.deleteByPath(media.photo)
                mainActivity.mediaDatabase.removeFromMemories(media.photo)
            }
        }
    }
}

package app.gallery.ui

class RemoveAllMemoriesResultAction(private val fragment: MemoriesFragment) : (Boolean) -> Unit {
    /**
     * Only a confirmed sheet acts. It removes every entry in memoriesList from memories.
     */
    override fun invoke(value: Boolean) = with(fragment) {
        if (value) {
            for (media in memoriesList) {
                mainActivity.searchDao.updateFeatureLess(media.photo)
            }
        }
    }
}

package app.gallery.ui

class ToggleAllMemoriesResultAction(private val fragment: MemoriesFragment) : (Boolean) -> Unit {
    /**
     * Only a confirmed sheet acts. Each photo is left out of the all-memories panel and the memories list.
     */
    override fun invoke(value: Boolean) = with(fragment) {
        if (value) {
            for (media in memoriesList) {
                mainActivity.searchDao.updateFeatureLessAll(media.photo)
                mainActivity.searchDao.updateFeatureLess(media.photo)
            }
        }
    }
}

package app.gallery.ui

import app.util.AppUtils2
import com.lanbetec.gallery_ios.domain.model.Memories

/**
 * Writes the favorite state of a single memory.
 *
 * Propagates the change to the favorites, gallery and search DAOs.
 */
class MemoryUpdateAction(
    private val screen: MemoriesScreen,
    private val memories: Memories,
) : () -> Unit {
    /**
     * Each store gets isFavorite as it stands when this runs, not when it was queued. searchDao
     * takes the flag first and the path second.
     */
    override fun invoke() {
        with(screen.mainActivity) {
            AppUtils2.updateFavorite(this, favoritesDao, memories.photo, memories.isFavorite)
            galleryDao.updateFavorite(memories.photo, memories.isFavorite)
            searchDao.updateFavorite(memories.isFavorite, memories.photo)
        }
    }
}

/*
 * Writes a medium's current favorite flag for its full path to three stores in turn: AppUtils2
 * with the favorites DAO, the gallery DAO, then the search DAO's memory entries.
 */
package app.slideshow

import app.util.AppUtils2
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

class SaveAndRefreshAction(
    val activity: SlideMemoriesActivity,
    val medium: Medium
) : Function0<Unit> {

    override fun invoke() {
        AppUtils2.updateFavoritePath(
            activity,
            activity.favoritesDao,
            medium.fullPath,
            medium.isFavorite
        )

        activity.galleryDao.updateFavorite(medium.fullPath, medium.isFavorite)
        // Takes the flag before the path, the reverse of the gallery call above.
        activity.searchDao.updateMemoryFavorite(
            medium.isFavorite,
            medium.fullPath
        )
    }
}

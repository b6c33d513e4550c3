/*
 * Writes a medium's current favorite flag to three stores: favorites, gallery and search. It then
 * mirrors the flag in the activity's favoritePaths and posts a mode-1 DetailRunnable to refresh
 * the UI.
 */
package app.detail

import app.util.AppUtils2
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class MediumUpdater(
    private val activity: DetailActivity,
    private val medium: Medium
) : () -> Unit {

    override fun invoke() {
        // Set first so that any mode-0 DetailRunnable skips re-sorting and resetting the pager
        // while the favorite flag changes.
        activity.isLocked = true
        AppUtils2.updateFavoritePath(activity, activity.favoritesDao, medium.fullPath, medium.isFavorite)
        activity.galleryDao.updateFavorite(medium.fullPath, medium.isFavorite)
        activity.searchDao.updateMemoryFavorite(medium.isFavorite, medium.fullPath)
        if (medium.isFavorite) {
            activity.favoritePaths.add(medium.fullPath)
        } else {
            activity.favoritePaths.remove(medium.fullPath)
        }
        activity.runOnUiThread(DetailRunnable(activity, 1))
    }

}

package app.detail

import app.util.AppUtils2
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class MediumUpdater(
    private val activity: DetailActivity,
    private val medium: Medium
) : () -> Unit {

    override fun invoke() {
        val detailActivity = this.activity
        // Set before the writes. DetailRunnable mode 0 skips re-sorting while this is true.
        detailActivity.isLocked = true
        val favoriteDao = detailActivity.favoritesDao
        // The favorite flag goes to three stores, then to the in-memory favoritePaths set.
        AppUtils2.updateFavoritePath(detailActivity, favoriteDao, medium.fullPath, medium.isFavorite)
        detailActivity.galleryDao.updateFavorite(medium.fullPath, medium.isFavorite)
        detailActivity.searchDao.updateMemoryFavorite(medium.isFavorite, medium.fullPath)
        if (medium.isFavorite) {
            detailActivity.favoritePaths.add(medium.fullPath)
        } else {
            detailActivity.favoritePaths.remove(medium.fullPath)
        }
        val uiActivity = this.activity
        // The UI refresh is posted through runOnUiThread, so this method may be called off the
        // main thread.
        val uiTask = DetailRunnable(uiActivity, 1)
        uiActivity.runOnUiThread(uiTask)
    }

}

/*
 * Hides the loading spinner, resets the selection UI, then reloads the album items using the
 * activity's current videoOnly and videoIntent settings.
 */
package app.albumdetail

import android.view.View
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import com.galleryphoto.gallery.R

    class HideLoadingAction(
        private val activity: AlbumDetailActivity,
    ) : () -> Unit {
        override fun invoke() {
            activity.findCachedViewById(R.id.progressLoading).visibility = View.GONE
            activity.resetSelectionUi()
            activity.reloadItems(activity.videoOnly, activity.videoIntent)


        }
    }

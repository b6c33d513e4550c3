/*
 * Acts on answer 0 with a non-empty selection: it shows the spinner, picks a single path for the
 * access check, and hands that path, along with a FindSelectedPathAction holding every selected
 * path, to the activity's verifyPackageAccess.
 */
package app.albumdetail

import android.view.View
import app.media.LocationUtils
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity

/**
 * Handles the answer of the delete sheet. Only Delete (0) starts removing the selected media.
 */
class DeleteAnswerHandler(
    private val activity: DetailMediaTypeActivity
) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == 0) {
            val selectedMedia = activity.adapter.selectedMedia
            // An empty selection returns before the spinner is shown, so the screen does not
            // change.
            if (selectedMedia.isNotEmpty()) {
                activity.findViewById<View>(R.id.progressLoading).visibility = View.VISIBLE
                
                val selectedPaths = selectedMedia.map { it.fullPath }
                // Picks the first selected path that exists. For [a, b, c] where only b exists, b
                // is opened. If none exist, the last item's path, c, is used.
                val firstValidPath = selectedPaths.firstOrNull { LocationUtils.pathExists(activity, it) }
                // This returns with the spinner already visible.
                val pathToLoad = firstValidPath ?: selectedMedia.lastOrNull()?.fullPath ?: return


                // The same selection list is passed as both the media and the selected media.
                val mediumOpenCallback = FindSelectedPathAction(ArrayList(selectedPaths), activity,
                    mediaList = selectedMedia,
                    selectedMedia = selectedMedia
                )
                
                // verifyPackageAccess gets one representative path, while the callback carries the
                // full selection.
                activity.verifyPackageAccess(pathToLoad, mediumOpenCallback)
            }
        }
    }
}

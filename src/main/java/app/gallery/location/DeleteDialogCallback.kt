/*
 * Handles the location screen's picker answer. Choice 0 with a non-empty selection shows the
 * progress view, builds the selection's full paths and starts fetchLocation for one source path,
 * with a DeleteAccessCheck as its callback. Any other answer, or an empty selection, leaves the
 * screen unchanged.
 */
package app.gallery.location

import android.view.View
import app.media.requiresSafAccess
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity

class DeleteDialogCallback(private val activity: LocationActivity) : Function1<Any, Unit> {
    override fun invoke(option: Any): Unit {
        // option must be an Int. Only choice 0 proceeds; any other value does nothing.
        val confirmed = option as Int == 0
        if (confirmed) {
            val targets = activity.selectedMedia
            if (targets.isNotEmpty()) {
                activity.findViewById<View>(R.id.progressLoading).visibility = View.VISIBLE
                // The paths keep the selection's order, so the first one needing SAF access
                // belongs to the earliest such medium.
                val paths = targets.mapTo(ArrayList<String>(targets.size), Medium::fullPath)
                // Uses the first path that needs permission, otherwise the first adapter-selected
                // photo. If neither exists, no lookup starts.
                val sourcePath = paths.firstOrNull { activity.requiresSafAccess(it) }
                    ?: activity.adapter.selectedItems.firstOrNull()?.photo
                if (sourcePath != null) {
                    // targets is passed as both lists, so SelectedMediaHandler sizes and iterates
                    // the same list.
                    activity.fetchLocation(sourcePath = sourcePath, callback = DeleteAccessCheck(paths,activity,targets,targets))
                }
            }
        }
        return Unit
    }
}

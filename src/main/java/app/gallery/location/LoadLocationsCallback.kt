package app.gallery.location

import android.view.View
import app.media.requiresSafAccess
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity

class LoadLocationsCallback(private val activity: LocationActivity) : Function1<Any, Unit> {
    override fun invoke(p1: Any): Unit {
        // p1 must be an Int. Only choice 0 proceeds; any other value does nothing.
        val force = p1 as Int == 0
        if (force) {
            val targets = activity.selectedMedia
            if (targets.isNotEmpty()) {
                activity.findViewById<View>(R.id.progressLoading).visibility = View.VISIBLE
                val paths = targets.mapTo(ArrayList<String>(targets.size), Medium::fullPath)
                // Uses the first path that needs permission, otherwise the first adapter-selected
                // photo. If neither exists, no lookup starts.
                val sourcePath = paths.firstOrNull { activity.requiresSafAccess(it) }
                    ?: activity.adapter.selectedItems.firstOrNull()?.photo
                if (sourcePath != null) {
                    // targets is passed as both lists, so SelectedMediaHandler sizes and iterates
                    // the same list.
                    activity.fetchLocation(sourcePath = sourcePath, callback = LocationLookupCallback(paths,activity,targets,targets))
                }
            }
        }
        return Unit
    }
}

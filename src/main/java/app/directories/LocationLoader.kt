/*
 * Reads a position for every medium in the fragment's media list, one file at a time on the
 * calling thread. It collects those that have a position into the fragment's mediaWithLocation.
 * The returned list is that shared list, not a copy.
 */
package app.directories

import app.dispatch.LocationReadTask
import app.theme.FileDirItem
import app.media.FileChecks
import app.util.AppUtils2
import com.lanbetec.gallery_ios.domain.model.Medium
import kotlin.jvm.internal.Ref

class LocationLoader(private val fragment: DirectoryListFragment) : () -> ArrayList<Medium> {

    override fun invoke(): ArrayList<Medium> {
        for (medium in fragment.media) {
            val activity = fragment.mainActivity
            val path = medium.fullPath
            // A position with either coordinate exactly 0 is ignored, e.g. (0, 12.5); a medium
            // already in the list is not added again.
            val onLocation: (Pair<Float?, Float?>) -> Unit = { location ->
                if ((location.first as Number).toFloat() != 0f &&
                    (location.second as Number).toFloat() != 0f
                ) {
                    medium.latLocation = (location.first as Number).toFloat()
                    medium.longLocation = (location.second as Number).toFloat()

                    if (!fragment.mediaWithLocation.contains(medium)) {
                        fragment.mediaWithLocation.add(medium)
                    }
                }
            }
            val fileItem = FileDirItem(
                path,
                AppUtils2.getFilenameFromPath(path),
                FileChecks.isPathDirectory(activity, path),
                120
            )
            val latitude = Ref.ObjectRef<Float?>()
            val longitude = Ref.ObjectRef<Float?>()
            // Read here, on the loader's own background thread, so the list is complete when it
            // is returned; the task hands the position to onLocation.
            LocationReadTask(fileItem, activity, path, latitude, longitude, onLocation).invoke()
        }
        // Media found by earlier runs stay in the list until ClearSearchAction clears it.
        return fragment.mediaWithLocation
    }
}

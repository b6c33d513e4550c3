/*
 * Runs once permission is answered. When it is granted, the selected media are turned into file
 * items and deleted, either directly or after a background copy to the recycle bin.
 */
package app.gallery.location

import app.dispatch.CopyToRecycleBinTask
import app.media.BackgroundExecutor
import app.util.AppUtils2
import app.theme.FileDirItem
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity

class SelectedMediaHandler(private val allMedia: ArrayList<Medium>,private val selectedMedia: ArrayList<Medium>,
                           private val activity : LocationActivity) : Function1<Any, Unit> {
    override fun invoke(granted: Any): Unit {
        // granted must be a Boolean; any other type throws ClassCastException here.
        if(granted as Boolean){
            val mediaList = ArrayList<FileDirItem>(allMedia.size)
            val destinationList = ArrayList<Medium>(allMedia.size)
            selectedMedia.forEach {
                mediaList.add(it.toThumbnailItem())
                destinationList.add(it)
                // Every selected path is recorded on the activity before filtering, so paths that
                // are later filtered out are still listed.
                activity.selectedPaths.add(it.fullPath)
            }

            // Restricted paths and non-media files are dropped, and if nothing remains, nothing
            // happens.
            val filtered = mediaList.filterTo(ArrayList()) { !isRestrictedPath(activity, it.path) && AppUtils2.isMediaFile(it.path) }
            if (filtered.isNotEmpty()) {
                // Items outside the base path go through the background task first
                if (AppUtils2.getConfig(activity).useRecycleBin && !filtered.first().path.startsWith(getBasePath(activity))) {
                    // The choice rests on the first filtered item alone. With the recycle bin on
                    // and that path outside the base path, all filtered items are copied in the
                    // background and deleted only when ImportResultCallback reports success.
                    val paths = filtered.mapTo(ArrayList<String>(filtered.size)) { it.path }
                    val callback = ImportResultCallback(activity, filtered)
                    BackgroundExecutor.runInBackground(CopyToRecycleBinTask(paths, activity, callback))
                } else {
                    activity.deleteItems(filtered)
                }
            }
        }
        return Unit
    }
}

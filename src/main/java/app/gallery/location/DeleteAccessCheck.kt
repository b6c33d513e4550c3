/*
 * Passes the location screen's lookup result on to copyMedia. It keeps the path list for choosing
 * a source, and passes both media lists unchanged to a SelectedMediaHandler.
 */
package app.gallery.location

import app.media.requiresSafAccess
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity

/**
 * Runs after fetchLocation. On true it copies media, using the first path that needs SAF access
 * and otherwise the first adapter-selected photo.
 */
class DeleteAccessCheck(private val paths: ArrayList<String>,private val activity : LocationActivity,
                             private val items: ArrayList<Medium>, private val selectedMedia: ArrayList<Medium>) : Function1<Any, Unit> {
    override fun invoke(granted: Any): Unit {
        // The argument arrives untyped and is cast, so anything other than a Boolean throws
        // ClassCastException. False ends with no call at all.
        if(granted as Boolean){
            // If neither source exists, the callback returns without copying.
            val sourcePath = paths.firstOrNull { activity.requiresSafAccess(it) }
                ?: activity.adapter.selectedItems.firstOrNull()?.photo
                ?: return Unit

            // Only the one chosen path goes to copyMedia; the handler gets the full lists.
            activity.copyMedia(
                currentPath = sourcePath,
                callback = SelectedMediaHandler(items, selectedMedia, activity)
            )
        }

        return Unit
    }
}

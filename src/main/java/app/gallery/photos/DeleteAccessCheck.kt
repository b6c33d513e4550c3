/*
 * The access step of an All Photos delete. When confirmed, it picks one path and passes it to the
 * main activity's checkStoragePermission, with a FilterSelectedAction over both media lists as the
 * callback.
 */
package app.gallery.photos

import app.media.requiresSafAccess
import com.lanbetec.gallery_ios.domain.model.Medium

class DeleteAccessCheck(
    private val paths: ArrayList<String>,
    private val fragment: AllPhotosFragment,
    private val mediums: java.util.ArrayList<Medium>,
    private val selectedMediums: ArrayList<Medium>
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        // False ends here, with no permission check.
        if (confirmed) {
            // Uses the first path that needs SAF access, or else the path of a selected medium. If
            // there is neither, nothing happens.
            val pathToUse = paths.firstOrNull { fragment.mainActivity.requiresSafAccess(it) }
                ?: fragment.adapter.selectedMedia.firstOrNull()?.fullPath ?: return
            fragment.mainActivity.checkStoragePermission(pathToUse , FilterSelectedAction(mediums, selectedMediums, fragment))
        }
    }

}

/*
 * Runs after a delete of the colour results selection is confirmed. It picks one path to ask
 * access for, then calls getFileUriFromPath with a DeleteSelectedAction that holds both media
 * lists unchanged.
 */
package app.gallery.colordetail

import app.media.requiresSafAccess
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity
import kotlin.jvm.internal.Lambda

class DeleteAccessCheck(
    private val names: ArrayList<String>,
    private val activity: ColorPhotoDetailActivity,
    private val mediaList: ArrayList<Medium>,
    private val selectedMedia: ArrayList<Medium>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {

        // False ends here, with no access request and no deletion.
        if (confirmed) {
            // Prefers the first name that needs SAF access. Otherwise it falls back to the first
            // adapter photo.
            var sourcePath = names.firstOrNull {
                activity.requiresSafAccess(it)
            }

            if (sourcePath == null) {
                // If the adapter list is empty, there is no source path, so the action stops
                // without requesting a URI.
                val pathLogo =
                    activity.colorPhotoDetailAdapter.childList.firstOrNull()?.photo ?: return

                sourcePath = pathLogo

            }
            // Only this one path is checked for access, even when the names span several folders
            // or volumes.
            activity.getFileUriFromPath(
                sourcePath,
                DeleteSelectedAction(mediaList, selectedMedia, activity)
            )
        }
    }

}

/*
 * When permission is granted, picks the first path in paths that needs SAF access, or else the
 * first adapter mediaItems entry's path. It then asks the activity to check storage permission for
 * that path, with SelectedMediaProcessor as callback. If neither path exists, it stops.
 */
package app.albumdetail

import app.media.requiresSafAccess
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class MediaPathResolver(
    val paths: ArrayList<String>,
    val activity: AlbumDetailActivity,
    val allMedia: ArrayList<Medium>,
    val selectedMedia: ArrayList<Medium>
) : Function1<Boolean, Unit> {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            val safPath =
                paths.firstOrNull { activity.requiresSafAccess(it) }
                    ?: activity.mediaAdapter.mediaItems.firstOrNull()?.fullPath
                    ?: return
            activity.checkStoragePermission(
                path = safPath,
                callback = SelectedMediaProcessor(allMedia, selectedMedia, activity)
            )
        }
    }
}

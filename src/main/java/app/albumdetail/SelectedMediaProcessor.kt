/*
 * Once permission is granted, turns the selected media into thumbnail items and keeps those that
 * are not directories and are media files. It then either moves them in the background, with
 * DeleteResultHandler taking the outcome, or opens the confirm dialog directly.
 */
package app.albumdetail

import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import app.theme.FileDirItem
import app.media.BackgroundExecutor
import app.media.LocationUtils
import app.util.AppUtils2

class SelectedMediaProcessor(
    val allMedia: ArrayList<Medium>,
    val selectedMedia: ArrayList<Medium>,
    val activity: AlbumDetailActivity
) : Function1<Boolean, Unit> {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            val selectedPaths = ArrayList<FileDirItem>(allMedia.size)
            val selectedMedium = ArrayList<Medium>(allMedia.size)
            for (medium in selectedMedia) {
                selectedPaths.add(medium.toThumbnailItem())
                selectedMedium.add(medium)
            }

            val removedMedia = ArrayList<FileDirItem>()
            for (path in selectedPaths) {
                if (!LocationUtils.isDirectory(activity, path.path) && AppUtils2.isMediaFile(path.path)) {
                    removedMedia.add(path)
                }
            }
            if (removedMedia.isNotEmpty()) {
                // Only the first kept item's path is tested against the recycle-bin location. If
                // that path already lies there, or the bin is disabled, every item goes straight
                // to the confirm dialog.
                if (AppUtils2.getConfig(activity).isRecycleBinEnabled() &&
                    !removedMedia.first().path.startsWith(LocationUtils.getRecycleBinPath(activity), false)
                ) {
                    val paths = ArrayList(removedMedia.map { it.path })
                    BackgroundExecutor.runInBackground(MoveFilesTask(paths, activity, DeleteResultHandler(activity, removedMedia)))
                } else {
                    activity.showConfirmDialog(removedMedia)
                }
            }
        }
    }
}

/*
 * Runs the chosen action on the selected media. It turns them into file items and keeps only those
 * that are media files and not directories. With the recycle bin enabled, the kept paths are moved
 * through CopyMediaFilesTask; otherwise the activity is asked to confirm deletion.
 */
package app.albumdetail

import app.theme.FileDirItem
import app.media.BackgroundExecutor
import app.media.LocationUtils
import app.util.AppUtils2
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity

class ProcessSelectedMediaAction(
    private val mediaList: ArrayList<Medium>,
    private val selectedList: ArrayList<Medium>,
    private val activity: DetailMediaTypeActivity
) : (Boolean) -> Unit {
    override fun invoke(valid: Boolean) {
        // A false argument ends the call with nothing changed.
        if (!valid) return
        val fileDirItem = ArrayList<FileDirItem>(mediaList.size)
        val favouritePath = ArrayList<Medium>(mediaList.size)
        val fileList = selectedList
        for (item in fileList) {
            fileDirItem.add(item.toThumbnailItem())
            favouritePath.add(item)
        }

        val realPaths =
            fileDirItem.filter { !LocationUtils.isDirectory(activity, it.path) && AppUtils2.isMediaFile(it.path) }


        // An empty filtered list ends the call with no move and no dialog.
        if (realPaths.isNotEmpty()) {
            // Only the first path is checked against the recycle bin path. A mixed selection
            // therefore follows the first item's location.
            if (AppUtils2.getConfig(activity).isRecycleBinEnabled() && !realPaths.first().path.startsWith(LocationUtils.getRecycleBinPath(activity), false)) {
                val pathsToMove = realPaths.map { it.path }
                val callback = BatchResultHandler(activity, ArrayList(realPaths))
                // The move runs on BackgroundExecutor, and BatchResultHandler receives the filtered
                // items.
                BackgroundExecutor.execute(CopyMediaFilesTask(ArrayList(pathsToMove), activity, callback))
            } else {
                activity.confirmDelete(ArrayList(realPaths))
            }
        }
    }
}

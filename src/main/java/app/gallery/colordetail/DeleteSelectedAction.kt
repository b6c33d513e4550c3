/*
 * Performs the delete once path access is granted. Each selected medium becomes a FileDirItem, and
 * its full path is added to the activity's pendingPaths. Only media files that are not a
 * restricted top-level folder go on. The batch ends at the activity's confirmDelete, either
 * directly or through a PathsBackgroundTask run by BackgroundExecutor, which is given a
 * PathsTaskCallback holding the filtered items.
 */
package app.gallery.colordetail

import app.dispatch.PathsBackgroundTask
import app.gallery.location.getBasePath
import app.gallery.location.isRestrictedPath
import app.media.BackgroundExecutor
import app.theme.FileDirItem
import app.util.AppUtils2
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity
import kotlin.jvm.internal.Lambda

class DeleteSelectedAction(
    private val mediaList: ArrayList<Medium>,
    private val selectedMedia: ArrayList<Medium>,
    private val activity: ColorPhotoDetailActivity
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    /**
     * Only true starts any work. False leaves all lists untouched.
     */
    override fun invoke(granted: Boolean) {
        if (granted) {
            val sourceFiles = ArrayList<FileDirItem>(mediaList.size)
            val mediaItems = ArrayList<Medium>(mediaList.size)

            // Every selected item goes into pendingPaths before filtering, so items dropped below
            // still remain there.
            selectedMedia.forEach { it ->
                sourceFiles.add(it.toThumbnailItem())
                mediaItems.add(it)
                activity.pendingPaths.add(it.fullPath)
            }
            // Keeps only media paths outside restricted SAF-only roots. If none remain, nothing
            // further happens.
            val validPaths =
                sourceFiles.filter { !isRestrictedPath(activity, it.path) && AppUtils2.isMediaFile(it.path) }
                    .toMutableList() as ArrayList<FileDirItem>
            // isRestrictedPath matches only the folder itself, after trimming a trailing slash.
            // For example, base + "/Download/" is dropped, while base + "/Download/a.jpg" is kept
            // if isMediaFile accepts it.
            if (validPaths.isNotEmpty()) {
                // The first path alone decides the branch for the whole batch. Premium users with
                // paths off the base storage roots go through a background path task; everything
                // else goes straight to confirmDelete.
                if (AppUtils2.getConfig(activity).useRecycleBin && !validPaths.first().path.startsWith(
                        getBasePath(activity)
                    )
                ) {
                    val paths = validPaths.map { it.path } as ArrayList<String>
                    // The task runs on BackgroundExecutor's shared pool, so this method returns
                    // before any confirmation appears.
                    BackgroundExecutor.runInBackground(PathsBackgroundTask(paths, activity, PathsTaskCallback(activity, validPaths)))
                } else {
                    activity.confirmDelete(validPaths)
                }
            }

        }
    }


}

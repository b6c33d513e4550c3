/*
 * Reads the grouping and sorting flags stored for the path to choose filtering,
 * thumbnail-timestamp loading and existence checks, then fetches through the activity's
 * MediaFetcher. In show-all mode it takes every folder except recycle_bin, favorites and excluded
 * ones, concatenates their media and re-sorts with the show_all sorting. Otherwise it reads
 * directoryPath alone. Both results go through groupMedia keyed by the same path.
 */
package app.albumdetail

import app.data.MediaFetcher
import app.model.ListItem
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import app.util.AppUtils2

/**
 * Loads and groups media for one folder, or for all visible folders when showAll is set. It
 * returns null if mediaFetcher is not set yet.
 */
class MediaLoader(
    val activity: AlbumDetailActivity,
    val showAll: Boolean,
    val includeHidden: Boolean
) : Function0<ArrayList<ListItem>?> {
    override fun invoke(): ArrayList<ListItem>? {
        val photoAdapter = activity.mediaFetcher ?: return null
        // The literal "show_all" is the config key for the combined view, so its flags and
        // grouping come from that entry rather than from any single folder.
        val path = if (showAll) "show_all" else activity.directoryPath
        val dirFlag = AppUtils2.getConfig(activity).getFolderGrouping(path)
        val galleryFlag = AppUtils2.getConfig(activity).getFolderSorting(path)
        // Each test checks one bit after masking. For example, a sorting value of 10 sets bits 8
        // and 2, so removeInvalidMode and loadThumbnails are true, while checkMediaExist, which
        // needs bit 4, stays false.
        val removeInvalidMode =
            galleryFlag and 8 != 0 || dirFlag and 4 != 0 || dirFlag and 128 != 0
        val loadThumbnails =
            galleryFlag and 2 != 0 || dirFlag and 2 != 0 || dirFlag and 64 != 0
        val checkMediaExist = galleryFlag and 4 != 0
        val mediaFavorites = AppUtils2.getFavoritePaths(activity, activity.favoritesDao)
        val folderInApp = AppUtils2.getFolderInAppPaths(activity, activity.folderInAppDao)
        // Without thumbnail loading an empty map is passed, so no folder timestamps are read.
        val foldersThumbnailTimestamps = if (loadThumbnails) {
            photoAdapter.getFolderTimestamps()
        } else {
            HashMap<String, Long>()
        }
        val mMedia = if (showAll) {
            val paths = photoAdapter.getFolderPaths()
            val showPath = ArrayList<String>()
            for (path in paths) {
                if (path != "recycle_bin" && path != "favorites" && !AppUtils2.getConfig(activity)
                        .isExcludedFolder(path)
                ) {
                    showPath.add(path)
                }
            }

            val allMedia = ArrayList<Medium>()
            for (path in showPath) {
                // each folder gets its own copy of the timestamps map
                @Suppress("UNCHECKED_CAST")
                val duplicateTimestamps = foldersThumbnailTimestamps.clone() as HashMap<String, Long>
                // On a video intent the type argument is MediaFetcher.TYPE_VIDEOS; otherwise it is
                // 31, the same value the single-folder branch always passes.
                val media = photoAdapter.getMediaFromFolder(
                    path,
                    activity.imageIntent,
                    includeHidden,
                    removeInvalidMode,
                    loadThumbnails,
                    checkMediaExist,
                    mediaFavorites,
                    folderInApp,
                    true,
                    foldersThumbnailTimestamps,
                    duplicateTimestamps,
                    if (activity.videoIntent) MediaFetcher.TYPE_VIDEOS else 31,
                    null
                )
                allMedia.addAll(media)
            }
            val sorting = AppUtils2.getConfig(activity).getFolderSorting("show_all")
            // Sorting is done once on the merged list, because the per-folder results are only
            // appended one after another.
            photoAdapter.sortMedia(allMedia, sorting)
            allMedia
        } else {
            // Here the same timestamps map fills both timestamp arguments, and a video intent does
            // not change the type argument.
            photoAdapter.getMediaFromFolder(
                activity.directoryPath, activity.imageIntent,
                includeHidden,
                removeInvalidMode,
                loadThumbnails,
                checkMediaExist,
                mediaFavorites,
                folderInApp,
                true,
                foldersThumbnailTimestamps,
                foldersThumbnailTimestamps,
                31,
                null
            )
        }
        return photoAdapter.groupMedia(mMedia, path)
    }
}

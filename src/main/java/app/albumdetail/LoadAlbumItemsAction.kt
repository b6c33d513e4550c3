/*
 * Loads one album's media through activity.mediaFetcher and groups it for the list. The album key
 * selects grouping and sorting flags from the app config, and these flags set the filter
 * arguments. Favourite paths and in-app folder paths are passed to the fetcher, and the fetched
 * media then goes through groupMedia with the same key.
 */
package app.albumdetail

import app.data.MediaFetcher
import app.model.ListItem
import app.util.AppUtils2
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

/**
 * Builds the grouped media list for one album. The result is null when activity.mediaFetcher is
 * not set yet.
 */
class LoadAlbumItemsAction(
    private val activity: AlbumDetailActivity,
    private val albumKey: String,
) : () -> ArrayList<ListItem>? {
    private val showAll = false
    private val includeHidden = false

    override fun invoke(): ArrayList<ListItem>? {
        val photoAdapter = activity.mediaFetcher ?: return null
        val getKey = if (showAll) "show_all" else albumKey
        val groupingFlags = AppUtils2.getConfig(activity).getGroupingFlags(getKey)
        val sortingFlags = AppUtils2.getConfig(activity).getSortingFlags(getKey)
        // This is true when any of the three bits is set. For example, sortingFlags 8 with
        // groupingFlags 0 gives true, and all three tested bits clear gives false.
        val canHidePrivate = sortingFlags and 8 != 0 || groupingFlags and 4 != 0 || groupingFlags and 128 != 0
        val hiddenOnly = sortingFlags and 2 != 0 || groupingFlags and 2 != 0 || groupingFlags and 64 != 0
        val grouped = sortingFlags and 4 != 0
        val independentMediaTypes = AppUtils2.getFavoritePaths(activity, activity.favoritesDao)
        val respectFiles = AppUtils2.getFolderInAppPaths(activity, activity.folderInAppDao)
        // Folder timestamps are fetched only when hiddenOnly is set; otherwise an empty map is
        // passed.
        val hashMap = if (hiddenOnly) photoAdapter.getFolderTimestamps() else HashMap()
        
        val media = if (showAll) {
            val uniqueAlbums = photoAdapter.getFolderPaths().filter { it != "recycle_bin" && it != "favorites" && !AppUtils2.getConfig(activity).isHiddenAlbum(it) }
            var allAlbumsSnapshot = ArrayList<Medium>()
            for (album in uniqueAlbums) {
                // Each album gets its own copy of the map as the second map argument, while the
                // shared map is passed as the first.
                val snapshotHashMap = hashMap.clone() as HashMap<String, Long>
                allAlbumsSnapshot.addAll(photoAdapter.getMediaFromFolder(album, activity.imageIntent, includeHidden, canHidePrivate, hiddenOnly, grouped, independentMediaTypes, respectFiles, true, hashMap, snapshotHashMap, if (activity.videoIntent) MediaFetcher.TYPE_VIDEOS else 31, null))
            }
            photoAdapter.sortMedia(allAlbumsSnapshot, AppUtils2.getConfig(activity).getSortingFlags("show_all"))
            allAlbumsSnapshot
        } else {
            // For a single album, the same map object fills both map arguments.
            photoAdapter.getMediaFromFolder(albumKey, activity.imageIntent, includeHidden, canHidePrivate, hiddenOnly, grouped, independentMediaTypes, respectFiles, true, hashMap, hashMap, 31, null)
        }
        // Grouping uses getKey, which is albumKey unless showAll is set.
        return photoAdapter.groupMedia(media, getKey)
    }
}

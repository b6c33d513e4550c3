/*
 * Builds media lists from the MediaStore image and video tables, a recursive walk of external
 * storage and, for the recycle bin and favourites, the media table. Files are matched to
 * MediaStore rows by absolute path to get their ids, dates and durations. Every loop polls
 * shouldStop so another thread can cut a scan short, and getMediaFromFolder records each folder it
 * serves so getNewFolderPaths can report the others.
 */
package app.data

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import app.data.dao.MediumDao
import app.media.LocationUtils
import app.model.ListItem
import app.util.AppUtils2
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.ThumbnailSection
import java.io.File

/**
 * Reads the device's photos and videos: the MediaStore and the files under external storage.
 * The recycle bin and the favourites come from the media table.
 */
class MediaFetcher(val context: Context, val mediumDao: MediumDao) {
    /**
     * Set to stop a scan that is still running; the loops end early and return what they have.
     */
    @Volatile
    var shouldStop = false

    // Folders asked for through getMediaFromFolder, lower case; the rest are new folders.
    private val requestedFolders = HashSet<String>()

    /**
     * A per-path snapshot of one MediaStore row, looked up by absolute path while Medium records
     * are built.
     */
    private class StoreEntry(val id: Long, val dateTaken: Long, val lastModified: Long, val duration: Int)

    /**
     * Every folder that holds at least one photo or video, in the order found.
     */
    fun getFolderPaths(): ArrayList<String> {
        // The set drops repeated folders while keeping first-seen order: MediaStore paths first,
        // then walked ones.
        val folders = LinkedHashSet<String>()
        for (path in collectMediaPaths()) {
            if (shouldStop) break
            folders.add(path.substringBeforeLast('/'))
        }
        return ArrayList(folders)
    }

    /**
     * Folders that hold media but were not asked for through getMediaFromFolder yet.
     */
    fun getNewFolderPaths(): ArrayList<String> =
        ArrayList(getFolderPaths().filter { !requestedFolders.contains(it.lowercase()) })

    /**
     * Path to last-modified time (ms) of every medium the MediaStore knows.
     */
    fun getFolderTimestamps(): HashMap<String, Long> {
        val timestamps = HashMap<String, Long>()
        for ((path, entry) in queryStore(null, null)) {
            // Rows with a modified time of 0 are left out, so getMediaFromFolder falls back to the
            // file's own time for them.
            if (entry.lastModified != 0L) timestamps[path] = entry.lastModified
        }
        return timestamps
    }

    fun getCachedTimestamps(): HashMap<String, Long> = getFolderTimestamps()

    /**
     * The media file paths of every folder, keyed by folder, without the excluded folders
     * (and what lies below them); included folders are listed even when nothing indexed them.
     */
    fun getMediaByFolder(
        isPickImage: Boolean,
        isPickVideo: Boolean,
        includedFolders: Collection<String>?,
        excludedFolders: Collection<String>?,
        showHidden: Boolean,
        showAll: Boolean,
        timestamps: HashMap<String, Long>?
    ): HashMap<String, ArrayList<String>> {
        val folders = HashMap<String, ArrayList<String>>()
        // Copied into a new set so that included folders' files can join it; a file already
        // present keeps its first position.
        val paths = LinkedHashSet(collectMediaPaths())
        // Included folders are listed one level deep, not walked, and a folder that cannot be read
        // adds nothing.
        includedFolders?.forEach { folder ->
            File(folder).listFiles()?.filter { it.isFile && mediaType(it.name) != 0 }?.forEach { paths.add(it.absolutePath) }
        }
        for (path in paths) {
            if (shouldStop) break
            val folder = path.substringBeforeLast('/')
            // Matching ignores case and covers subfolders: excluding /sdcard/A drops /sdcard/a and
            // /sdcard/A/b, but not /sdcard/AB.
            if (excludedFolders?.any { folder.equals(it, true) || folder.startsWith("$it/", true) } == true) continue
            val type = mediaType(path)
            // With isPickImage only non-videos remain, GIF, RAW and SVG included; with isPickVideo
            // only videos remain; with both set nothing passes.
            if (isPickImage && type == TYPE_VIDEOS || isPickVideo && type != TYPE_VIDEOS) continue
            folders.getOrPut(folder) { ArrayList() }.add(path)
        }
        return folders
    }

    /**
     * The media of one folder. "recycle_bin" lists the trashed rows, "favorites" the favourite
     * rows of the media table (with checkExists, only those whose file is still there); any other
     * path is read from the disk and the MediaStore.
     * filterMedia is a mask of the types to keep (1 images, 2 videos, 4 GIFs, 8 RAW, 16 SVG).
     * dateTakens gives the dates taken of files the MediaStore has none for; used entries are
     * removed from it.
     */
    fun getMediaFromFolder(
        path: String,
        isPickImage: Boolean,
        isPickVideo: Boolean,
        showHidden: Boolean,
        hiddenMedia: Boolean,
        checkExists: Boolean,
        favorites: Collection<String>?,
        folderInApp: Collection<String>?,
        readVideoDuration: Boolean,
        lastModifieds: HashMap<String, Long>,
        dateTakens: HashMap<String, Long>,
        filterMedia: Int,
        folderFiles: HashMap<String, ArrayList<String>>?
    ): ArrayList<Medium> {
        // Recorded before the special cases return, so recycle_bin and favorites also count as
        // requested.
        requestedFolders.add(path.lowercase())
        if (path == RECYCLE_BIN) {
            val binPath = LocationUtils.getRecycleBinPath(context)
            val deleted = ArrayList(mediumDao.getDeleted())
            // A leading recycle_bin is swapped for the bin folder's path, so recycle_bin/x.jpg
            // becomes that path followed by /x.jpg; the dao's Medium objects are changed in place.
            deleted.forEach { it.fullPath = binPath + it.fullPath.removePrefix(RECYCLE_BIN) }
            return deleted
        }
        if (path == FAVORITES) {
            // With checkExists false, every favourite row is returned, even when its file is gone.
            return ArrayList(mediumDao.getFavorites().filter { !checkExists || File(it.fullPath).exists() })
        }

        val favoritePaths = favorites?.toHashSet() ?: HashSet()
        val inAppPaths = folderInApp?.toHashSet() ?: HashSet()
        // LIKE path/% also returns rows from deeper subfolders; they are never looked up, since
        // files come from this folder only.
        val store = queryStore("${MediaStore.MediaColumns.DATA} LIKE ?", arrayOf("$path/%"))
        // Prefers the list getMediaByFolder built under this exact folder key; otherwise the
        // folder is listed directly, and an unreadable folder yields no media.
        val files = folderFiles?.get(path)?.map { File(it) } ?: File(path).listFiles()?.toList() ?: emptyList()
        val media = ArrayList<Medium>()
        for (file in files) {
            if (shouldStop) break
            if (!file.isFile || (!showHidden && file.name.startsWith('.'))) continue
            val type = mediaType(file.name)
            // filterMedia 5 (images and GIFs) drops a video because 5 and 2 is 0, but keeps a GIF
            // because 5 and 4 is 4; type 0 is always dropped.
            if (type == 0 || filterMedia and type == 0) continue
            if (isPickImage && type == TYPE_VIDEOS || isPickVideo && type != TYPE_VIDEOS) continue
            val size = file.length()
            // Empty files are skipped, as are files that vanished since listing, whose length
            // reads 0.
            if (size <= 0L) continue

            val fullPath = file.absolutePath
            val entry = store[fullPath]
            val lastModified = lastModifieds[fullPath] ?: file.lastModified()
            // The entry is removed even when the MediaStore date wins below.
            val stored = dateTakens.remove(fullPath)
            // First a nonzero MediaStore date, then the caller's date, then lastModified; a file
            // the store dates 0 and the map lacks gets dateTaken equal to lastModified.
            val dateTaken = entry?.dateTaken?.takeIf { it != 0L } ?: stored ?: lastModified
            var latitude = 0f
            var longitude = 0f
            // Only non-videos are read for EXIF location; files without GPS tags, or that fail to
            // parse, keep 0, 0.
            if (type != TYPE_VIDEOS) {
                try {
                    ExifInterface(fullPath).latLong?.let {
                        latitude = it[0].toFloat()
                        longitude = it[1].toFloat()
                    }
                } catch (_: Exception) {
                }
            }
            // Duration comes only from the MediaStore; a video without a store row, or with
            // readVideoDuration off, gets 0.
            val duration = if (type == TYPE_VIDEOS && readVideoDuration) entry?.duration ?: 0 else 0
            media.add(
                Medium(
                    null, file.name, fullPath, path, lastModified, dateTaken, size, type, duration,
                    favoritePaths.contains(fullPath), inAppPaths.contains(fullPath), 0L, entry?.id ?: 0L,
                    latitude, longitude
                )
            )
        }
        // Newest first: the album screen reverses the list to show it oldest first.
        sortMedia(media, 0)
        return media
    }

    fun getMediaFrom(
        path: String, isPickImage: Boolean, isPickVideo: Boolean, showHidden: Boolean, hiddenMedia: Boolean,
        checkExists: Boolean, favorites: Collection<String>?, folderInApp: Collection<String>?, readVideoDuration: Boolean,
        lastModifieds: HashMap<String, Long>, dateTakens: HashMap<String, Long>, filterMedia: Int,
        folderFiles: HashMap<String, ArrayList<String>>?
    ): ArrayList<Medium> = getMediaFromFolder(
        path, isPickImage, isPickVideo, showHidden, hiddenMedia, checkExists, favorites, folderInApp,
        readVideoDuration, lastModifieds, dateTakens, filterMedia, folderFiles
    )

    /**
     * Sorts in place: by name, size or last-modified time when that flag is set, else by date
     * taken; newest (largest) first with SORT_DESCENDING, or when no flag is set at all.
     */
    fun sortMedia(media: ArrayList<Medium>, sorting: Int) {
        // Only the first set flag counts, tested in the order name, size, modified time: sorting 3
        // (name and modified time) sorts by name. Names compare lower-cased.
        val comparator: Comparator<Medium> = when {
            sorting and SORT_BY_NAME != 0 -> compareBy { it.fileName.lowercase() }
            sorting and SORT_BY_SIZE != 0 -> compareBy { it.size }
            sorting and SORT_BY_DATE_MODIFIED != 0 -> compareBy { it.lastModified }
            else -> compareBy { it.dateTaken }
        }
        // sorting 4 gives smallest first, while 4 or 1024 = 1028 gives largest first; the sort is
        // stable, so ties keep their previous order.
        media.sortWith(if (sorting == 0 || sorting and SORT_DESCENDING != 0) comparator.reversed() else comparator)
    }

    /**
     * The list as shown: with the folder's grouping flags set, a ThumbnailSection header before
     * each day's media; else the media alone.
     */
    fun groupMedia(media: ArrayList<Medium>, path: String): ArrayList<ListItem> {
        val items = ArrayList<ListItem>()
        // Every nonzero grouping value behaves the same here.
        val grouping = AppUtils2.getConfig(context).getFolderGrouping(path)
        if (grouping == 0) {
            items.addAll(media)
            return items
        }
        // A header is added whenever the day differs from the previous medium's, so the media must
        // already be in date order; days A, A, B, A give headers A, B, A.
        var current: String? = null
        for (medium in media) {
            val day = medium.formatDateTaken("dd MMM yyyy")
            if (day != current) {
                items.add(ThumbnailSection(day))
                current = day
            }
            items.add(medium)
        }
        return items
    }

    // Every media file path: the MediaStore's, then the files under external storage.
    private fun collectMediaPaths(): LinkedHashSet<String> {
        val paths = LinkedHashSet<String>()
        // Store rows whose path is missing or is not a plain file are left out.
        for (path in queryStore(null, null).keys) {
            if (File(path).isFile) paths.add(path)
        }
        // Walked files join after the store's paths; files the store already listed keep their
        // earlier place.
        walk(Environment.getExternalStorageDirectory(), paths)
        return paths
    }

    private fun walk(dir: File?, paths: LinkedHashSet<String>) {
        val children = dir?.listFiles() ?: return
        for (child in children) {
            if (shouldStop) return
            // Hidden entries are skipped, so nothing inside a dot-folder is ever walked.
            if (child.name.startsWith('.')) continue
            if (child.isDirectory) {
                walk(child, paths)
            } else if (mediaType(child.name) != 0) {
                paths.add(child.absolutePath)
            }
        }
    }

    // MediaStore rows of photos and videos by path; empty where the device has no MediaStore.
    private fun queryStore(selection: String?, args: Array<String>?): HashMap<String, StoreEntry> {
        val entries = HashMap<String, StoreEntry>()
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.DURATION
        )
        // Images first, then videos; a path present in both tables keeps the video row.
        val uris = arrayOf<Uri>(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        )
        for (uri in uris) {
            // Each table is queried separately, so a failure in one still lets the other fill
            // entries.
            try {
                context.contentResolver.query(uri, projection, selection, args, null)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Column indexes follow the projection order; rows without a path are
                        // skipped.
                        val path = cursor.getString(1) ?: continue
                        // DATE_MODIFIED seconds become milliseconds, and DURATION milliseconds
                        // become whole seconds, truncated, so a 2999 ms clip records 2.
                        entries[path] = StoreEntry(
                            cursor.getLong(0),
                            cursor.getLong(2),
                            cursor.getLong(3) * 1000L,
                            (cursor.getLong(4) / 1000L).toInt()
                        )
                    }
                }
            } catch (_: Exception) {
            }
        }
        return entries
    }

    companion object {
        const val RECYCLE_BIN = "recycle_bin"
        const val FAVORITES = "favorites"

        const val TYPE_IMAGES = 1
        const val TYPE_VIDEOS = 2
        const val TYPE_GIFS = 4
        const val TYPE_RAWS = 8
        const val TYPE_SVGS = 16

        const val SORT_BY_NAME = 1
        const val SORT_BY_DATE_MODIFIED = 2
        const val SORT_BY_SIZE = 4
        const val SORT_DESCENDING = 1024

        private val imageExtensions = arrayOf("jpg", "jpeg", "png", "webp", "bmp", "heic", "heif")
        private val videoExtensions = arrayOf("mp4", "mkv", "webm", "avi", "3gp", "mov", "m4v")
        private val rawExtensions = arrayOf("dng", "orf", "nef", "arw", "rw2", "cr2", "cr3")

        /**
         * The type of a media file name, 0 for any other file.
         */
        @JvmStatic
        fun mediaType(name: String): Int {
            // The lower-cased text after the last dot decides: IMG.JPG is an image, a.tar.mp4 is a
            // video, and a name without a dot gets an empty extension and type 0.
            val extension = name.substringAfterLast('.', "").lowercase()
            return when {
                extension in imageExtensions -> TYPE_IMAGES
                extension in videoExtensions -> TYPE_VIDEOS
                extension == "gif" -> TYPE_GIFS
                extension in rawExtensions -> TYPE_RAWS
                extension == "svg" -> TYPE_SVGS
                else -> 0
            }
        }
    }
}

/*
 * Stateless helpers: the only fixed data are the two extension lists, and each settings read
 * builds a new Settings from the context. Album rows come from createDirectory, pass through
 * filterDirectories, mergeDirectories and sortDirectories, are stored by path with updateDirectory
 * and are read back by getCachedDirectories. Many methods are aliases, so a change belongs in the
 * method they forward to.
 */
package app.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.media.MediaScannerConnection
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.documentfile.provider.DocumentFile
import app.data.dao.DirectoryDao
import app.data.dao.FavoriteDao
import app.data.dao.FolderInAppDao
import app.data.dao.MediumDao
import app.media.BackgroundExecutor
import app.media.LocationUtils
import app.model.AlbumCover
import app.model.Favorite
import app.model.FolderInApp
import app.settings.Settings
import com.lanbetec.gallery_ios.domain.model.Directory
import com.lanbetec.gallery_ios.domain.model.Medium
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * The gallery's shared helpers: settings, file checks, album rows and the favorites and in-app
 * album tables.
 */
object AppUtils2 {
    /**
     * Matched as suffixes of the lowercased path, dot included: "/DCIM/IMG_1.JPG" matches ".jpg",
     * while a name that merely ends in "jpg" does not.
     */
    private val photoExtensions = arrayOf(".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp", ".heic", ".heif", ".dng")
    private val videoExtensions = arrayOf(".mp4", ".mkv", ".webm", ".3gp", ".avi", ".mov", ".m4v")

    @JvmStatic
    fun getConfig(context: Context): Settings = Settings(context)

    @JvmStatic
    fun getSettings(context: Context): Settings = getConfig(context)

    @JvmStatic
    fun prefs(context: Context): Settings = getConfig(context)

    @JvmStatic
    fun config(context: Context): Settings = getConfig(context)

    @JvmStatic
    fun checkState(condition: Boolean, message: String) {
        if (!condition) throw IllegalStateException(message)
    }

    /**
     * A path without a slash comes back whole, and "/sd/DCIM/" gives an empty string.
     */
    @JvmStatic
    fun getFilenameFromPath(path: String): String = path.substringAfterLast('/')

    /**
     * Photos and videos are tested alike, so the answer does not say which kind matched; the two
     * aliases below return the same answer.
     */
    @JvmStatic
    fun isMediaFile(path: String): Boolean {
        val lower = path.lowercase()
        return photoExtensions.any { lower.endsWith(it) } || videoExtensions.any { lower.endsWith(it) }
    }

    @JvmStatic
    fun isSupportedFile(path: String): Boolean = isMediaFile(path)

    @JvmStatic
    fun isFileNeedPermission(path: String): Boolean = isMediaFile(path)

    /**
     * Besides blank text, "." and "..", a name holding any of / \ : * ? " < > | fails; " a "
     * passes, because only all-blank text is refused.
     */
    @JvmStatic
    fun isValidName(name: String): Boolean =
        name.isNotBlank() && name != "." && name != ".." && name.none { it in "/\\:*?\"<>|" }

    @JvmStatic
    fun getMimeType(path: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substringAfterLast('.', "").lowercase()) ?: "*/*"

    @JvmStatic
    fun getFileSize(document: DocumentFile?): Long = document?.length() ?: 0L

    @JvmStatic
    fun getDocumentSize(document: DocumentFile?): Long = getFileSize(document)

    /**
     * An output stream for a new file at the path, parent folders created first.
     */
    @JvmStatic
    fun getFileOutputStream(context: Context, path: String, mimeType: String): OutputStream? {
        val file = File(path)
        // Parent folders are made first because FileOutputStream cannot create them; if the file
        // still cannot be opened, the constructor throws instead of returning null.
        file.parentFile?.mkdirs()
        // An existing file at the path is truncated; the caller owns the stream and must close it.
        return FileOutputStream(file)
    }

    @JvmStatic
    fun createOutputStream(context: Context, path: String, mimeType: String): OutputStream? =
        getFileOutputStream(context, path, mimeType)

    /**
     * Removes the file and its media row. A copy inside the recycle bin also drops the row kept
     * under its "recycle_bin" path.
     */
    @JvmStatic
    fun deleteMediumFile(context: Context, mediumDao: MediumDao, path: String) {
        File(path).delete()
        mediumDao.deleteByPath(path)
        // With the bin at "/x/bin", deleting "/x/bin/a.jpg" also drops the row keyed
        // "recycle_bin/a.jpg"; a path outside the bin drops only its own row.
        val binPath = LocationUtils.getRecycleBinPath(context)
        if (path.startsWith(binPath)) {
            mediumDao.deleteByPath("recycle_bin" + path.removePrefix(binPath))
        }
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null, null)
    }

    @JvmStatic
    fun deleteMedium(context: Context, mediumDao: MediumDao, path: String) = deleteMediumFile(context, mediumDao, path)

    @JvmStatic
    fun deleteFile(context: Context, mediumDao: MediumDao, path: String) = deleteMediumFile(context, mediumDao, path)

    @JvmStatic
    fun updateFavoritePath(context: Context, favoriteDao: FavoriteDao, path: String, isFavorite: Boolean) {
        // Adding splits the path at its last slash, so "/sd/DCIM/a.jpg" gives "a.jpg" and
        // "/sd/DCIM", and leaves the id null for the database to assign; removing matches on the
        // path alone.
        if (isFavorite) {
            favoriteDao.insert(Favorite(null, path, getFilenameFromPath(path), path.substringBeforeLast('/')))
        } else {
            favoriteDao.deleteByPath(path)
        }
    }

    @JvmStatic
    fun updateFavorite(context: Context, favoriteDao: FavoriteDao, path: String, isFavorite: Boolean) =
        updateFavoritePath(context, favoriteDao, path, isFavorite)

    @JvmStatic
    fun getFavoritePaths(context: Context, favoriteDao: FavoriteDao): ArrayList<String> =
        ArrayList(favoriteDao.getFavoritePaths())

    @JvmStatic
    fun getFolderInAppPaths(context: Context, folderInAppDao: FolderInAppDao): ArrayList<String> =
        ArrayList(folderInAppDao.getFolderPaths())

    /**
     * Adds a medium to an in-app album, once.
     */
    @JvmStatic
    fun addMediumToAlbum(context: Context, folderInAppDao: FolderInAppDao, path: String, albumPath: String) {
        // The folderInApp table has no unique index, so this check is what keeps one row per
        // medium and album.
        if (!folderInAppDao.existsInFolder(path, albumPath)) {
            folderInAppDao.insert(FolderInApp(null, path, getFilenameFromPath(path), path.substringBeforeLast('/'), albumPath))
        }
    }

    @JvmStatic
    fun updateDirectory(context: Context, directoryDao: DirectoryDao, directory: Directory) {
        // The directories table keeps path unique, so the path picks exactly one row to update.
        directoryDao.updateDirectory(
            directory.path, directory.thumbnail, directory.mediaCount, directory.lastModified,
            directory.dateTaken, directory.size, directory.mediaTypes, directory.sortValue, directory.isFolderInApp
        )
    }

    /**
     * Copied into a new HashSet, so changing the result leaves the stored settings alone.
     */
    @JvmStatic
    fun getIncludedFolders(context: Context): MutableSet<String> = HashSet(getConfig(context).getIncludedFolders())

    @JvmStatic
    fun getExcludedFolders(context: Context): MutableSet<String> = HashSet(getConfig(context).getExcludedFolders())

    @JvmStatic
    fun getHiddenDirectories(context: Context): MutableSet<String> = HashSet(getConfig(context).getHiddenFolders())

    /**
     * Only the lowercased name counts, including the hidden suffix when createDirectory added one:
     * "Camera" sorts as "camera".
     */
    @JvmStatic
    fun getSortValue(context: Context, media: ArrayList<Medium>, path: String, name: String, size: Long): String =
        name.lowercase()

    /**
     * One album row built from the media found in its folder.
     */
    @JvmStatic
    fun createDirectory(
        context: Context, mediumDao: MediumDao, path: String, media: ArrayList<Medium>,
        albumCovers: ArrayList<AlbumCover>, hiddenText: String, savedFolders: Set<String>,
        isRecycleBinVisible: Boolean, hiddenDirectories: Set<String>
    ): Directory {
        // A saved cover counts only for this exact path and only while its file exists; otherwise
        // the first medium is the thumbnail, and a folder without media gets an empty one.
        val cover = albumCovers.firstOrNull { it.path == path && File(it.tmb).exists() }?.tmb
        val thumbnail = cover ?: media.firstOrNull()?.fullPath ?: ""
        var name = getFilenameFromPath(path)
        if (hiddenDirectories.contains(path)) name += hiddenText
        // The newest dates win; a folder without media gets 0.
        val lastModified = media.maxOfOrNull { it.lastModified } ?: 0L
        val dateTaken = media.maxOfOrNull { it.dateTaken } ?: 0L
        val size = media.sumOf { it.size }
        var mediaTypes = 0
        // Types merge as bit flags: media of type 1 and type 2 give 3.
        media.forEach { mediaTypes = mediaTypes or it.type }
        // The arguments follow the directories table's column order: a null id for the database to
        // fill, location 0, and not an in-app album.
        return Directory(
            null, path, thumbnail, name, media.size, lastModified, dateTaken, size, 0, mediaTypes,
            getSortValue(context, media, path, name, size), false
        )
    }

    @JvmStatic
    fun sortDirectories(context: Context, directories: ArrayList<Directory>): ArrayList<Directory> {
        // Sorts the given list in place and returns it, keyed on sortValue, or on the lowercased
        // name when sortValue is empty; plain string order puts "album10" before "album2".
        directories.sortBy { it.sortValue.ifEmpty { it.name.lowercase() } }
        return directories
    }

    @JvmStatic
    fun getDirsToShow(context: Context, directories: ArrayList<Directory>, allDirectories: ArrayList<Directory>): ArrayList<Directory> =
        directories

    /**
     * Hands the stored album rows to the callback on a background thread.
     */
    @JvmStatic
    fun getCachedDirectories(context: Context, directoryDao: DirectoryDao, callback: (ArrayList<Directory>) -> Unit) {
        BackgroundExecutor.execute {
            // A failed query becomes an empty list, so the callback cannot tell an error from an
            // empty table.
            val directories = try {
                ArrayList(directoryDao.getAll())
            } catch (e: Exception) {
                ArrayList()
            }
            callback(directories)
        }
    }

    /**
     * The storage folders to scan: excluded folders, folders gone from storage and the in-app
     * albums (listed apart, see DirectoryListFragment.setDirectories) are dropped; the bin and
     * favorites have no folder and stay.
     */
    @JvmStatic
    fun filterDirectories(context: Context, directories: ArrayList<Directory>): ArrayList<Directory> {
        // Exclusion matches exact paths: with "/sd/Old" excluded, "/sd/Old/Sub" stays. The
        // existence check touches the disk once per row.
        val excluded = getConfig(context).getExcludedFolders()
        return directories.filterTo(ArrayList()) { dir ->
            !dir.isFolderInApp && !excluded.contains(dir.path) &&
                    (dir.path == "recycle_bin" || dir.path == "favorites" || File(dir.path).exists())
        }
    }

    /**
     * Paths that differ only in case count as one folder, and the first in list order is kept:
     * "/sd/DCIM" ahead of "/sd/dcim" keeps "/sd/DCIM".
     */
    @JvmStatic
    fun mergeDirectories(context: Context, directories: ArrayList<Directory>): ArrayList<Directory> =
        directories.distinctBy { it.path.lowercase() }.toCollection(ArrayList())

    /**
     * A 600 ms fade-in; this animator and the ten-second 1.2 times zoom below are returned
     * unstarted, so callers must start them.
     */
    @JvmStatic
    fun buildAnimation(view: View): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(600L)

    @JvmStatic
    fun createZoomTarget(imageView: ImageView): Animator =
        ObjectAnimator.ofPropertyValuesHolder(
            imageView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f)
        ).setDuration(10000L)
}

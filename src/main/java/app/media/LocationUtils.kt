/*
 * Gathers path helpers for the recycle bin and for storage: the bin path and its four aliases,
 * exclusion and existence checks, resolving a path to a DocumentFile through the saved tree URI, a
 * post-copy existence check that triggers a media scan, and a MediaStore lookup of uris. PathUtils
 * and FileChecks are thin wrappers over requiresSafAccess and File.isDirectory. Every answer is
 * computed fresh on each call.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import app.theme.FileDirItem
import app.util.AppUtils2
import java.io.File

/**
 * Where the recycle bin keeps its copies, and the file checks around moving media into it.
 * A medium in the bin keeps its full original path below the bin folder. The bin is a hidden
 * folder of the internal storage, so the delete actions that remove files of the internal storage
 * remove its copies too, and no album scan lists it.
 */
object LocationUtils {
    /**
     * For example, with storage root /storage/emulated/0 this gives
     * /storage/emulated/0/.recycle_bin.
     */
    @JvmStatic
    fun getRecycleBinPath(context: Context): String = File(internalStoragePath(context), ".recycle_bin").absolutePath

    @JvmStatic
    fun getTargetDirectory(context: Context): String = getRecycleBinPath(context)

    @JvmStatic
    fun getDirectory(context: Context): String = getRecycleBinPath(context)

    @JvmStatic
    fun getRootPath(context: Context): String = getRecycleBinPath(context)

    /**
     * All four aliases return the bin path. basePath here is the bin, not the storage root that
     * getBasePath in app.gallery.location returns.
     */
    @JvmStatic
    fun basePath(context: Context): String = getRecycleBinPath(context)

    /**
     * The root of the device's internal shared storage.
     */
    @JvmStatic
    fun internalStoragePath(context: Context): String = Environment.getExternalStorageDirectory().absolutePath

    @JvmStatic
    fun isDirectory(context: Context, path: String): Boolean = File(path).isDirectory

    /**
     * Whether the path lies below one of the folders excluded in the settings.
     */
    @JvmStatic
    fun isExcluded(context: Context, path: String): Boolean =
        AppUtils2.getConfig(context).getExcludedFolders().any { path.startsWith("$it/", true) }

    /**
     * isExcluded appends "/" before its prefix test. With excluded folder /a/B, the path
     * /a/b/x.jpg matches (case is ignored), while /a/B itself and /a/Bc/x.jpg do not.
     */
    @JvmStatic
    fun isExcludedPath(context: Context, path: String): Boolean = isExcluded(context, path)

    @JvmStatic
    fun pathExists(context: Context, path: String): Boolean = File(path).exists()

    /**
     * The document of a path under the granted tree URI (the SD card).
     */
    @JvmStatic
    fun getDocumentFile(context: Context, path: String): DocumentFile? {
        val sdCardPath = AppUtils2.getConfig(context).sdCardPath
        val treeUri = AppUtils2.getConfig(context).treeUri
        if (treeUri.isEmpty()) return null
        var document = DocumentFile.fromTreeUri(context, Uri.parse(treeUri)) ?: return null
        // A path outside sdCardPath is not rejected: removePrefix leaves it whole, and it is
        // walked as if it were relative to the tree root.
        val relative = path.removePrefix(sdCardPath).trim('/')
        // A path equal to sdCardPath, with or without slashes, resolves to the tree root itself.
        if (relative.isEmpty()) return document
        // For example, sdCardPath /storage/X and path /storage/X/DCIM/a.jpg walk DCIM and then
        // a.jpg. Each findFile lists that level's children, and any missing part ends in null.
        for (part in relative.split("/")) {
            document = document.findFile(part) ?: return null
        }
        return document
    }

    @JvmStatic
    fun findDocumentFile(context: Context, path: String): DocumentFile? = getDocumentFile(context, path)

    /**
     * A copy counts as done when the destination file exists; it is then announced to the media
     * scanner and the callback runs.
     */
    @JvmStatic
    fun confirmCopiedFile(context: Context, path: String, callback: (() -> Unit)?): Boolean {
        val exists = File(path).exists()
        if (exists) {
            MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null, null)
        }
        // The callback runs whether or not the file exists; only the scan depends on it.
        callback?.invoke()
        return exists
    }

    @JvmStatic
    fun verifyCopy(context: Context, path: String, callback: (() -> Unit)?): Boolean = confirmCopiedFile(context, path, callback)

    /**
     * Delegates to confirmCopiedFile, so it returns whether a file exists at path, scanning it if
     * so.
     */
    @JvmStatic
    fun deleteFile(context: Context, path: String, callback: (() -> Unit)?): Boolean = confirmCopiedFile(context, path, callback)

    /**
     * MediaStore uris of the given files, for a delete request.
     */
    @JvmStatic
    fun toUris(context: Context, items: List<FileDirItem>): List<Uri> {
        val uris = ArrayList<Uri>()
        // One content uri covers all media types on external storage, and each item is matched by
        // its DATA path.
        val external = MediaStore.Files.getContentUri("external")
        // Items that MediaStore does not know, or a null cursor, add nothing. The result can
        // therefore be shorter than items, with found uris in the items' order.
        for (item in items) {
            context.contentResolver.query(external, arrayOf(MediaStore.Files.FileColumns._ID),
                "${MediaStore.Files.FileColumns.DATA} = ?", arrayOf(item.path), null)?.use { cursor ->
                if (cursor.moveToFirst()) uris.add(ContentUris.withAppendedId(external, cursor.getLong(0)))
            }
        }
        return uris
    }
}

object PathUtils {
    @JvmStatic
    fun needsWritePermission(context: Context, path: String): Boolean = context.requiresSafAccess(path)
}

object FileChecks {
    @JvmStatic
    fun isPathDirectory(context: Context, path: String): Boolean = File(path).isDirectory
}

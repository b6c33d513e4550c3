package app.media

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import app.paths.displayName
import app.paths.mimeType
import app.paths.relativePath
import app.paths.rootPath
import app.paths.volumePath
import app.paths.volumeSegment
import java.io.File
import java.io.FileNotFoundException

// Top-level folders that are never accessed through their own document tree
val restrictedDirectories = listOf(
    Environment.DIRECTORY_DOWNLOADS, "Android"
)

/**
 * Tree id is "volumeId:segment", where the segment depth comes from getPathDepth, so folders
 * inside Android or Download subfolders get their own deeper tree root.
 */
fun Context.toTreeUri(fullPath: String): Uri {
    // buildTreeDocumentUri percent-encodes the id, so ':' and '/' appear encoded in the uri
    // string.
    return DocumentsContract.buildTreeDocumentUri(
        "com.android.externalstorage.documents", volumeId(fullPath) + ":" + fullPath.volumeSegment(this, getPathDepth(fullPath))
    )
}

fun Context.toDocumentUri(fullPath: String): Uri {
    // The document id is relative to the volume, not to the tree root: relative path DCIM/a.jpg
    // gives id volumeId:DCIM/a.jpg whatever depth the tree has.
    val volumeId = volumeId(fullPath)
    // Paths under storageRoot drop that prefix; others keep only what follows volumeId. Leading
    // slashes are trimmed so the id reads "volume:dir/file".
    val relativeUriPath = if (fullPath.startsWith(storageRoot())) fullPath.substring(storageRoot().length).trimStart('/') else fullPath.substringAfter(volumeId, fullPath).trimStart('/')
    return DocumentsContract.buildDocumentUriUsingTree(toTreeUri(fullPath), volumeId + ":" + relativeUriPath)
}

fun Context.hasManageMediaAccess(): Boolean {
    // Below Android S this always returns false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaStore.canManageMedia(this) else false
}

// True when the path lies on a secondary volume and must be handled through the Storage Access Framework
fun Context.requiresSafAccess(path: String): Boolean {
    return when {
        // Primary storage is reached through File, and all-files access also bypasses SAF.
        path.startsWith(primaryStoragePath()) -> false
        hasAllFilesAccess() -> false
        else -> {
            // Depth changes the outcome. At depth 1, a Download subfolder's segment reads like
            // Download/Sub, which equals no restricted entry. At depth 0 the segment is just
            // Download, which is refused.
            val pathDepth = getPathDepth(path)
            val volumeSegment = path.volumeSegment(this, pathDepth)
            val volumePath = path.volumePath(this, pathDepth)
            // File.isDirectory is false for a folder that does not exist or cannot be read, and
            // then no SAF is required.
            val isDirectory = File(volumePath).isDirectory
            // volumeSegment may be null; equals with ignoreCase gives false for null, and the null
            // case is rejected by the final check.
            val isUnrestricted = (restrictedDirectories.any { volumeSegment.equals(it, ignoreCase = true) }).not()
            // SAF is used only on R and later, when the volume segment exists, is a directory and
            // is not Download or Android.
            isAtLeastR() && volumeSegment != null && isDirectory && isUnrestricted
        }
    }
}

// Depth of the folder that serves as tree root: 1 inside "Android" or inside a subfolder of "Download", otherwise 0
fun Context.getPathDepth(path: String): Int {
    // Below R the tree root depth is always 0.
    return if (isAtLeastR()) {
        when {
            // Primary storage is tested first, so its Android folder still gets depth 0.
            path.startsWith(primaryStoragePath()) -> 0
            path.volumeSegment(this, 0).equals("Android", ignoreCase = true) -> 1
            // Example: with "Download/Sub" as the depth-1 segment and Sub an existing directory,
            // the depth is 1.
            path.volumeSegment(this, 1)?.let { segment ->
                val inDownloads = segment.startsWith("Download", ignoreCase = true)
                // Counting only non-empty parts ignores stray slashes: Download alone is 1 part
                // and stays at depth 0. The prefix test also accepts names such as Downloads, and
                // the == true below turns a missing segment into false.
                val hasSubfolder = segment.split("/").filter { it.isNotEmpty() }.size > 1
                val segmentPath = path.volumePath(this, 1)
                inDownloads && hasSubfolder && File(segmentPath).isDirectory
            } == true -> 1
            else -> 0
        }
    } else 0
}

/**
 * Creates missing ancestors first by recursion: for A/B/C with only A present, B is created, then
 * C inside it. FileNotFoundException from createDocument reaches the caller, while
 * IllegalStateException is shown and returns false.
 */
@Throws(FileNotFoundException::class)
fun Context.createDirectory(path: String): Boolean {
    return try {
        val treeUri = toTreeUri(path)
        val relativePath = path.relativePath()
        // relativePath is created first when it is missing, so createDocument has an existing
        // parent document.
        if (pathExists(relativePath).not()) createDirectory(relativePath)
        // The new document goes under the parent's document uri, inside the tree chosen for the
        // full path.
        val documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, buildDocumentId(relativePath))
        // True only when the provider returned a uri for the new folder.
        DocumentsContract.createDocument(contentResolver, documentUri, DocumentsContract.Document.MIME_TYPE_DIR, path.displayName()) != null
    } catch (e: IllegalStateException) {
        showError(e)
        false
    }
}

/**
 * Same steps as createDirectory, but the MIME type is taken from the path; missing parent folders
 * are created as directories first.
 */
@Throws(FileNotFoundException::class)
fun Context.createFile(path: String): Boolean {
    return try {
        val treeUri = toTreeUri(path)
        val relativePath = path.relativePath()
        if (pathExists(relativePath).not()) createDirectory(relativePath)
        val documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, buildDocumentId(relativePath))
        DocumentsContract.createDocument(contentResolver, documentUri, path.mimeType(), path.displayName()) != null
    } catch (e: IllegalStateException) {
        showError(e)
        false
    }
}

/**
 * Example: path "/root/a/b" under rootPath "/root" gives "volumeId:a/b".
 */
fun Context.buildDocumentId(path: String): String {
    // path must start with its rootPath, or substring throws StringIndexOutOfBoundsException.
    val relativeUriPath = path.substring(path.rootPath(this).length).trimStart('/')
    return volumeId(path) + ":" + relativeUriPath
}

fun Context.pathExists(path: String): Boolean {
    // SAF paths are checked through a single-document uri, and a null DocumentFile counts as
    // absent.
    return if (requiresSafAccess(path)) DocumentFile.fromSingleUri(this, toDocumentUri(path))?.exists() == true else File(path).exists()
}

fun Context.hasPersistedUriPermission(path: String): Boolean {
    val volumeId = volumeId(path)
    // The id covers the path's whole relative part, unlike toTreeUri's depth-based segment. Only a
    // grant on the folder of this exact path matches, even where toTreeUri points to a shallower
    // root.
    val relativeUriPath = if (path.startsWith(storageRoot())) path.substring(storageRoot().length).trimStart('/') else path.substringAfter(volumeId, path).trimStart('/')
    val documentUri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", volumeId + ":" + relativeUriPath)
    // Lists only the uri grants this app holds as persisted.
    val persistedPermissions = contentResolver.persistedUriPermissions
    for (i in persistedPermissions) {
        // Only an exact string match with the path's own tree URI counts; a grant on an enclosing
        // tree does not match.
        if (i.uri.toString() == documentUri.toString()) {
            return true
        }
    }
    return false
}

fun hasAllFilesAccess(): Boolean {
    // When isAtLeastR() is false, && skips isExternalStorageManager, which exists only from API
    // 30.
    return isAtLeastR() && Environment.isExternalStorageManager()
}

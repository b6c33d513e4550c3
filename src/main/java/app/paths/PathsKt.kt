/*
 * String helpers that split an absolute path into its name, folder and mime type, and find its
 * place inside its storage volume. rootPath picks the volume root through the storage helpers, and
 * volumeSegment and volumePath count folder depth from that root.
 */
package app.paths

import android.content.Context
import android.webkit.MimeTypeMap
import app.media.primaryStoragePath
import app.media.volumeId

fun String.displayName(): String = substringAfterLast('/')

fun String.mimeType(): String {
    // Lower-casing lets JPG and jpg resolve to the same type.
    val extension = substringAfterLast('.', "").lowercase()
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
}

/**
 * The folder holding this path.
 */
fun String.relativePath(): String = substringBeforeLast('/')

/**
 * The root of the volume holding this path.
 */
fun String.rootPath(context: Context): String {
    val primary = context.primaryStoragePath()
    // Other volumes are rebuilt as /storage/<volume id>, e.g. /storage/ABCD-1234/DCIM/a.jpg gives
    // /storage/ABCD-1234.
    return if (startsWith(primary)) primary else "/storage/" + context.volumeId(this)
}

/**
 * The first depth + 1 folders below the volume root, e.g. "Download/Sub" for depth 1; null when
 * the path is not that deep.
 */
fun String.volumeSegment(context: Context, depth: Int): String? {
    // For /storage/emulated/0/Download/Sub/a.jpg the remainder splits into Download, Sub, a.jpg;
    // the file name counts as a segment too.
    val segments = substring(rootPath(context).length).split('/').filter { it.isNotEmpty() }
    // With depth 1 the three segments exceed 1, so the first two give Download/Sub; with depth 2,
    // 3 is not above 2, so the result is null.
    return if (segments.size > depth) segments.take(depth + 1).joinToString("/") else null
}

/**
 * When the path is too shallow the segment is empty, leaving the root followed by a bare slash.
 */
fun String.volumePath(context: Context, depth: Int): String =
    rootPath(context) + "/" + (volumeSegment(context, depth) ?: "")

/*
 * String helpers over file paths: name, parent, extension, mime type, bitmap format and
 * accent-free text. All of them work on the text alone and touch no file.
 */
package app.tasks

import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import java.text.Normalizer
import java.util.Locale

/**
 * For a/b/c.jpg this gives c.jpg; a path without a slash comes back whole.
 */
fun String.getFilenameFromPath(): String = substringAfterLast('/')

/**
 * Without a slash the whole string comes back, not an empty parent.
 */
fun String.getParentPath(): String = substringBeforeLast('/')

/**
 * archive.tar.gz gives gz; a name without a dot gives an empty extension.
 */
fun String.getFilenameExtension(): String = substringAfterLast('.', "")

/** The mime type of the file named by this path, from its extension; "" when unknown. */
fun String.getMimeType(): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFilenameExtension().lowercase(Locale.ROOT)) ?: ""

/** The bitmap format a file at this path is written in, from its extension (JPEG by default). */
fun String.getCompressionFormat(): Bitmap.CompressFormat = when (getFilenameExtension().lowercase(Locale.ROOT)) {
    "png" -> Bitmap.CompressFormat.PNG
    "webp" -> Bitmap.CompressFormat.WEBP
    else -> Bitmap.CompressFormat.JPEG
}

/** This text with its accents removed (é becomes e), for sorting and matching. */
fun String.normalizeString(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")

/*
 * Stateless helpers that split paths into folder, name and extension, pick a bitmap format from an
 * extension, copy EXIF tags between files, and turn URIs into paths or display names. The URI
 * lookups return null instead of throwing when the provider fails.
 */
package app.common

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.exifinterface.media.ExifInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// File name and path helpers of the photo editors.

fun String.getFilenameFromPath() = substring(lastIndexOf("/") + 1)


/**
 * Everything before the last slash: "a/b/c.jpg" gives "a/b", and "c.jpg" gives an empty string.
 */
fun getParentPath(path: String) = path.substringBeforeLast("/", "")

/**
 * Text after the last dot, so "x.tar.gz" gives "gz"; a name without a dot gives an empty string.
 */
fun getFilenameExtension(path: String) = path.substringAfterLast(".", "")

/** A name is valid when it holds none of the characters file systems refuse. */
fun isAValidFilename(name: String): Boolean {
    val invalid = charArrayOf('/', '\n', '\r', '\t', '\u0000', '`', '?', '*', '\\', '<', '>', '|', '"', ':')
    return name.none { it in invalid }
}

/** PNG and WEBP paths keep their format; every other path is written as JPEG. */
fun String.getCompressionFormat(): Bitmap.CompressFormat = when (getFilenameExtension(this).lowercase()) {
    "png" -> Bitmap.CompressFormat.PNG
    "webp" -> Bitmap.CompressFormat.WEBP
    else -> Bitmap.CompressFormat.JPEG
}

/** Copies the tags that describe the shot (not the size or orientation) and saves them. */
fun ExifInterface.copyExifTo(destination: ExifInterface) {
    // The GPS reference tags travel with latitude and longitude, whose values carry no sign
    // without them.
    val tags = arrayOf(
        ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_MAKE,
        ExifInterface.TAG_MODEL, ExifInterface.TAG_FLASH, ExifInterface.TAG_F_NUMBER,
        ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_WHITE_BALANCE,
        ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
        ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF
    )
    for (tag in tags) {
        getAttribute(tag)?.let { destination.setAttribute(tag, it) }
    }
    // Tags missing from the source are skipped, so the destination keeps its own values for them.
    // saveAttributes rewrites the destination file and throws IOException on failure.
    destination.saveAttributes()
}

/** The file path behind a file or media content URI, or null. */
fun getPath(context: Context, uri: Uri): String? {
    // file URIs already carry their path; only other schemes go to the resolver.
    if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
    return try {
        // Reads the DATA column of the first row; no row, no provider or any exception all give
        // null.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }
}

/** The display name of a URI, or its last path segment. */
fun getFileName(context: Context, uri: Uri): String? {
    val name = try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }
    // When the provider gives no name, the last path segment is used, cut again after any slash it
    // holds once decoded.
    return name ?: uri.lastPathSegment?.getFilenameFromPath()
}

fun getDefaultDir(context: Context): String =
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath

/**
 * IMG_ followed by the local time to the second, so two calls within the same second return the
 * same name; Locale.US keeps the digits ASCII whatever the device language.
 */
fun getDefaultName(context: Context): String =
    "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

/*
 * Path and text helpers for choosing which media folders to show. isScannable applies the
 * hidden-folder, .nomedia, protection and include-list rules to a folder path. It reads a
 * caller-owned cache of .nomedia lookups and reports new lookups back through onNoMediaChecked,
 * and it uses matchesAnyPath for case-insensitive prefix checks against folder sets.
 */
package app.dispatch

import android.annotation.SuppressLint
import app.media.BackgroundExecutor
import app.media.hasAllFilesAccess
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Replaces each listed accented vowel, in both cases, and đ/Đ with its base ASCII letter through
 * successive regex passes, so "Đà" becomes "Da". Other characters pass through unchanged, and a
 * null input throws at the !! on the first matcher.
 */
fun removeDiacritics(input: String?): String {
    var string = input
    var p = Pattern.compile("à|á|ạ|ả|ã|â|ầ|ấ|ậ|ẩ|ẫ|ă|ằ|ắ|ặ|ẳ|ẵ").matcher(string!!)
    string = p.replaceAll("a")
    p = Pattern.compile("è|é|ẹ|ẻ|ẽ|ê|ề|ế|ệ|ể|ễ").matcher(string)
    string = p.replaceAll("e")
    p = Pattern.compile("ì|í|ị|ỉ|ĩ").matcher(string)
    string = p.replaceAll("i")
    p = Pattern.compile("ò|ó|ọ|ỏ|õ|ô|ồ|ố|ộ|ổ|ỗ|ơ|ờ|ớ|ợ|ở|ỡ").matcher(string)
    string = p.replaceAll("o")
    p = Pattern.compile("ù|ú|ụ|ủ|ũ|ư|ừ|ứ|ự|ử|ữ").matcher(string)
    string = p.replaceAll("u")
    p = Pattern.compile("ỳ|ý|ỵ|ỷ|ỹ").matcher(string)
    string = p.replaceAll("y")
    p = Pattern.compile("đ").matcher(string)
    string = p.replaceAll("d")
    p = Pattern.compile("À|Á|Ạ|Ả|Ã|Â|Ầ|Ấ|Ậ|Ẩ|Ẫ|Ă|Ằ|Ắ|Ặ|Ẳ|Ẵ").matcher(string)
    string = p.replaceAll("A")
    p = Pattern.compile("È|É|Ẹ|Ẻ|Ẽ|Ê|Ề|Ế|Ệ|Ể|Ễ").matcher(string)
    string = p.replaceAll("E")
    p = Pattern.compile("Ì|Í|Ị|Ỉ|Ĩ").matcher(string)
    string = p.replaceAll("I")
    p = Pattern.compile("Ò|Ó|Ọ|Ỏ|Õ|Ô|Ồ|Ố|Ộ|Ổ|Ỗ|Ơ|Ờ|Ớ|Ợ|Ở|Ỡ").matcher(string)
    string = p.replaceAll("O")
    p = Pattern.compile("Ù|Ú|Ụ|Ủ|Ũ|Ư|Ừ|Ứ|Ự|Ử|Ữ").matcher(string)
    string = p.replaceAll("U")
    p = Pattern.compile("Ỳ|Ý|Ỵ|Ỷ|Ỹ").matcher(string)
    string = p.replaceAll("Y")
    p = Pattern.compile("Đ").matcher(string)
    return p.replaceAll("D")
}
@SuppressLint("SimpleDateFormat")
fun formatMonthYear(dateMillis: Long): String {
    // Gives a two-digit month and a four-digit year in the default time zone, so month 3 prints as
    // 03.
    val dateFormat = SimpleDateFormat("MM/yyyy")
    return dateFormat.format(Date(dateMillis))
}
/**
 * Resolves symlinks and . or .. segments before lowercasing, so different spellings of one folder
 * compare equal.
 */
fun toCanonicalLowerPath(path: String): String {
    return try {
        File(path).canonicalPath.lowercase(Locale.getDefault())
    } catch (e: IOException) {
        // fall back to the unresolved path
        path.lowercase(Locale.getDefault())
    }
}

/**
 * Decides whether a folder path should be scanned for media. The checks run in a fixed order and
 * the first one that returns decides the result. For example, a path listed in folderNoMedia
 * returns true before any .nomedia or protection check runs.
 */
fun isScannable(
    path: String, folderProtection: Set<String?>, folderNoMedia: Set<String?>,
    isAProtectedFolder: Boolean, isNoMediaFolder: HashMap<String, Boolean>,
    onNoMediaChecked: (String, Boolean) -> Unit
): Boolean {
    if (path.isEmpty()) return false

    val file = File(path)
    val folderName = file.name

    // skip burst image folders
    if (file.name.startsWith("img_", true) && file.isDirectory &&
        file.list()?.any { it.contains("burst", true) } == true
    ) {
        return false
    }

    // ignore hidden folders unless they are protected
    if (!isAProtectedFolder && folderName.startsWith('.')) {
        return false
    }

    // always show folders listed in folderNoMedia
    if (folderNoMedia.contains(path)) {
        return true
    }

    var containsNoMedia = false
    if (!isAProtectedFolder) {
        // check if a .nomedia file is already known or present in this folder
        containsNoMedia = if (isNoMediaFolder["$path/.nomedia"] == true) {
            true
        } else if (BackgroundExecutor.isAndroidQOrLater() && !hasAllFilesAccess()) {
            false
        } else {
            File(path, ".nomedia").exists()
        }

        // do not show folders containing a .nomedia file
        if (containsNoMedia) {
            return false
        }
    }

    // exclude folders listed in folderProtection
    if (folderProtection.contains(path)) {
        return false
    }

    // always show folders inside a folderNoMedia path
    if (path.matchesAnyPath(folderNoMedia)) {
        return true
    }

    // hide folders inside a folderProtection path
    if (path.matchesAnyPath(folderProtection)) {
        return false
    }

    // Protected folders skip the dot-path and ancestor .nomedia checks below.
    if (isAProtectedFolder) {
        return true
    }

    // paths inside a dot prefixed folder are hidden
    if (containsNoMedia || path.contains("/.")) {
        return false
    }

    // look for .nomedia files in the parent folders
    var shouldContinue = false
    // Uses one less than the slash count, so the walk stops before the root. For example,
    // /storage/emulated/0/DCIM has four slashes, so it checks three parents: /storage/emulated/0,
    // /storage/emulated and /storage.
    val numberOfGoBack = path.count { c -> c == '/' } - 1
    var nextFile = path

    for (level in 0 until numberOfGoBack) {
        nextFile = nextFile.substringBeforeLast('/')
        val noMediaPath = "$nextFile/.nomedia"
        // A cached entry decides without touching the disk. An uncached parent is probed on disk
        // and the result is passed to onNoMediaChecked so the caller can store it.
        if (isNoMediaFolder.containsKey(noMediaPath)) {
            if (isNoMediaFolder[noMediaPath] != true) {
                continue
            }
        } else {
            val checkedValue = (isNoMediaFolder[noMediaPath] ?: false) || File(noMediaPath).exists()
            onNoMediaChecked(noMediaPath, checkedValue)
            if (!checkedValue) {
                continue
            }
        }
        // A .nomedia file in any ancestor hides this folder, so the walk stops at the first one
        // found.
        shouldContinue = true
        break
    }

    if (shouldContinue) {
        return false
    }
    return true
}
/**
 * Returns true when this path equals an entry ignoring case, or lies beneath one. Adding a slash
 * to both sides keeps /a/bc from matching /a/b, while /a/b/c still matches.
 */
fun String.matchesAnyPath(paths: Set<String?>): Boolean {
    if (paths.any { equals(it, true) }) {
        return true
    }

    val parentPath = "$this/"
    return paths.any { parentPath.startsWith("$it/", true) }
}

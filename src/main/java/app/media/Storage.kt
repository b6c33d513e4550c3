/*
 * Works out which storage volume a path sits on: the primary shared storage, the first removable
 * volume that has an app files folder, or a volume id taken from the path itself. The other
 * helpers compare a path's prefix against these roots to tell primary, SD card and USB paths
 * apart.
 */
package app.media

import android.content.Context
import android.os.Build
import android.os.Environment

/**
 * True on Android 11 (API 30) and later.
 */
fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

/**
 * The primary shared storage, e.g. /storage/emulated/0.
 */
fun Context.primaryStoragePath(): String = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

/**
 * The root of the removable (secondary) volume, e.g. /storage/ABCD-1234; the primary storage when
 * there is none.
 */
fun Context.storageRoot(): String {
    // getExternalFilesDirs lists the primary volume's app folder first, so dropping it leaves the
    // removable volumes; an entry can be null when its volume is not mounted, and the first
    // non-null one wins.
    val secondary = getExternalFilesDirs(null).drop(1).firstOrNull { it != null }
    // Cutting at /Android/data/ turns /storage/ABCD-1234/Android/data/<package>/files into
    // /storage/ABCD-1234.
    return secondary?.absolutePath?.substringBefore("/Android/data/") ?: primaryStoragePath()
}

/**
 * The storage volume id of a path as the external-storage document provider names it: "primary"
 * or the volume's folder name under /storage.
 */
fun Context.volumeId(path: String): String {
    return if (path.startsWith(primaryStoragePath())) {
        "primary"
    } else {
        // For /storage/ABCD-1234/DCIM/a.jpg this gives ABCD-1234.
        path.removePrefix("/storage/").substringBefore('/')
    }
}


/**
 * A path on a USB (OTG) drive: neither on the primary storage nor on the SD card.
 */
fun Context.isPathOnOTG(path: String): Boolean =
    !path.startsWith(primaryStoragePath()) && !path.startsWith(storageRoot())

/**
 * Whether the app may write the path: directly, or through a tree the user granted.
 */
fun Context.hasPathAccess(path: String): Boolean = !requiresSafAccess(path) || hasPersistedUriPermission(path)

fun Context.toast(resId: Int) = ToastUtils.show(this, resId)

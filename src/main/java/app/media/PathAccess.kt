package app.media

import android.content.Context
import app.util.AppUtils2

/**
 * True when the folder tree of the path has a persisted SAF grant.
 */
fun Context.hasPathAccess(path: String): Boolean = hasPersistedUriPermission(path)

/**
 * True for a path on the USB (OTG) volume whose root is stored in the settings.
 */
fun Context.isPathOnOTG(path: String): Boolean {
    val otgPath = AppUtils2.getConfig(this).otgPath
    return otgPath.isNotEmpty() && path.startsWith(otgPath)
}

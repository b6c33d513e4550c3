package app.gallery.location

import android.content.Context
import android.os.Environment
import app.media.restrictedDirectories

/**
 * Root of the device's shared storage; paths outside it are on other volumes.
 */
fun getBasePath(context: Context): String = Environment.getExternalStorageDirectory().absolutePath

/**
 * True for the top-level folders of shared storage that are only reachable through their own
 * document tree (Download, Android).
 */
fun isRestrictedPath(context: Context, path: String): Boolean =
    restrictedDirectories.any { path.trimEnd('/').equals("${getBasePath(context)}/$it", ignoreCase = true) }

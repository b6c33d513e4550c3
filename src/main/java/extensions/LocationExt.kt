/*
 * Thin wrappers that forward to BackgroundExecutor, Toast and LocationUtils, so callers can keep
 * the extension-call style; toast expects a string resource id.
 */
package extensions

import android.content.Context
import android.widget.Toast
import app.media.BackgroundExecutor
import app.media.LocationUtils

/**
 * Runs the work off the main thread.
 */
fun ensureBackgroundThread(callback: () -> Unit) = BackgroundExecutor.execute(callback)

fun Context.toast(id: Int) = Toast.makeText(this, id, Toast.LENGTH_SHORT).show()

/**
 * The recycle-bin folder.
 */
val Context.recycleBinPath: String
    get() = LocationUtils.basePath(this)

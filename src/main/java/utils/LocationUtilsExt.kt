/*
 * Provides view helpers for margins and debounced taps, and builds share intents. File paths
 * become FileProvider URIs under the "<package>.provider" authority, and the chooser's target gets
 * read access through FLAG_GRANT_READ_URI_PERMISSION.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import app.dispatch.ConfirmDialogs
import app.theme.FileDirItem
import java.io.File

fun View.setMargins(marginTop: Int) {
    // A view whose layout params carry no margins is left untouched.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = marginTop
    // Assigning layoutParams again makes the view request a new layout with the changed margin.
    layoutParams = params
}

/**
 * A click listener that ignores taps coming within interval ms of the last accepted one.
 */
fun View.setOnDebouncedClickListener(interval: Long, action: () -> Unit) {
    // Each listener has its own counter, starting at zero. With an interval of 1000, a tap at 5000
    // ms is accepted, a tap at 5600 is ignored (600 < 1000), and a tap at 6000 is accepted.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            action()
        }
    }
}

fun View.setOnSingleClickListener(action: () -> Unit) = setOnDebouncedClickListener(1000L, action)

fun confirmDeletion(activity: Activity, items: ArrayList<FileDirItem>, callback: (Boolean) -> Unit) =
    ConfirmDialogs.confirm(activity, items, callback)

private fun Context.shareUri(path: String): Uri =
    FileProvider.getUriForFile(this, "$packageName.provider", File(path))

/**
 * Shares one file through the system chooser.
 */
fun shareMediumDialog(context: Context, file: FileDirItem, appName: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = context.contentResolver.getType(context.shareUri(file.path)) ?: "image/*"
        putExtra(Intent.EXTRA_STREAM, context.shareUri(file.path))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(intent, appName))
}

/**
 * Shares several files through the system chooser.
 */
fun Activity.shareMediumsDialog(items: ArrayList<FileDirItem>, appName: String) {
    val uris = items.mapTo(ArrayList<Uri>()) { shareUri(it.path) }
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
        type = "*/*"
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(intent, appName))
}

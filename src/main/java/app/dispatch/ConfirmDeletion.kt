/*
 * Shows one delete question for a list of items and reports the answer exactly once through the
 * callback. DialogHelper and ConfirmDialogs are two object names that forward to the same
 * function.
 */
package app.dispatch

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.theme.FileDirItem
import com.galleryphoto.gallery.R

/**
 * Asks whether [items] should be deleted; [callback] gets true for Delete and false for Cancel
 * (also when the dialog is dismissed). The dialog is shown on the main thread.
 */
fun confirmDeletion(activity: Activity, items: List<FileDirItem>, callback: (Boolean) -> Unit) = activity.runOnUiThread {
    // Guards the dismiss listener: a button tap also dismisses the dialog, so without this flag
    // Delete would report true and then false.
    var answered = false
    // items.size appears twice: first to pick the plural form, then as the number filled into the
    // text.
    AlertDialog.Builder(activity)
        .setMessage(activity.resources.getQuantityString(R.plurals.delete_items_question, items.size, items.size))
        .setPositiveButton(R.string.delete) { _, _ ->
            answered = true
            callback(true)
        }
        .setNegativeButton(R.string.cancel) { _, _ ->
            answered = true
            callback(false)
        }
        .setOnDismissListener { if (!answered) callback(false) }
        .show()
}

/** The delete confirmation under the name the media-type screen uses. */
object DialogHelper {
    @JvmStatic
    fun confirm(activity: Activity, items: List<FileDirItem>, callback: (Boolean) -> Unit) =
        confirmDeletion(activity, items, callback)
}

/** The delete confirmation under the name the colour screen uses. */
object ConfirmDialogs {
    @JvmStatic
    fun confirm(activity: Activity, items: List<FileDirItem>, callback: (Boolean) -> Unit) =
        confirmDeletion(activity, items, callback)
}

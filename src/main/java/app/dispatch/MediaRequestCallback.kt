/*
 * Handles one item's result in a batch of FileDirItems, with state shared across all the batch's
 * callbacks. A success sets the shared flag and a failure queues the item in pendingItems. Only
 * the callback for the last index finishes the batch, either by asking the host to delete the
 * queued items' URIs or by posting a ResultRunnable to the UI thread.
 */
package app.dispatch

import app.base.GalleryActivity
import app.media.BackgroundExecutor
import app.media.LocationUtils
import app.tasks.ResultRunnable
import app.theme.FileDirItem
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class MediaRequestCallback(private val flag: Ref.BooleanRef, private val pendingItems: ArrayList<FileDirItem>, private val item : FileDirItem, private val lastIndex : Int, private val items : List<FileDirItem>,
                           private val host: GalleryActivity,
                           private val onResult : (result: Boolean) -> Unit) :  Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            flag.element = true
        } else {
            pendingItems.add(item)
        }

        // Finishing depends on the last-index callback running after the others, so that
        // pendingItems and flag are complete.
        if (lastIndex == items.lastIndex) {
            if (BackgroundExecutor.isAndroidQOrLater() && pendingItems.isNotEmpty()) {
                host.deleteUris(LocationUtils.toUris(host, pendingItems), ActivityCallback(host, onResult))
            } else {
                host.runOnUiThread(ResultRunnable(onResult, flag, 3))
            }
        }
    }

}

/*
 * Keeps only the loaded items that pass the activity's visibility check and the file checks, and
 * stores the survivors in AlbumDetailActivity's static sharedItems and initialItems in reversed
 * order before onScanMedia is run. Because those fields are static, every album screen reads the
 * same list, and the publisher that runs last decides its contents.
 */
package app.albumdetail

import android.provider.MediaStore
import app.media.ToastUtils
import app.media.getLongColumn
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import java.io.File
import app.model.ListItem

/**
 * Filters the loaded items, publishes them to the activity and notifies the UI. A null list does
 * nothing, and onScanMedia is not called.
 */
class ValidMediaPublisher(
    val items: ArrayList<ListItem>?,
    val activity: AlbumDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        if (items != null) {
            val validMedium = ArrayList<ListItem>()
            // Section headers and any other non-Medium items fail the type test and are dropped;
            // the checks run left to right, so the file is only touched once the item is a visible
            // Medium.
            for (item in items) {
                // An item is kept only if it is a visible Medium whose file exists and is over
                // 1024 bytes. Videos also need a positive duration.
                val isValid =
                    item is Medium && activity.isVisibleMedium(item) && File(item.fullPath).exists()
                            && File(item.fullPath).length() > 1024 && !(item.isVideo() && item.videoDuration <= 0)
                if (isValid) validMedium.add(item)
            }
            // The cast cannot fail, since only Medium items were added above.
            val listMedium = ArrayList(validMedium.map { it as Medium })
            // sharedItems and initialItems refer to this same list, so the reverse below reorders
            // both.
            AlbumDetailActivity.sharedItems = listMedium
            // For input [c, b, a], both fields end up holding [a, b, c]; the caller's items list
            // keeps its order because listMedium is a new list.
            listMedium.reverse()
            AlbumDetailActivity.initialItems = AlbumDetailActivity.sharedItems
            // This runs on a background thread, so the UI callback is posted to the main thread.
            activity.runOnUiThread(
                activity::onScanMedia
            )

            // Any exception from these queries is swallowed and does not affect the items already
            // published.
            try {
                val externalBatchUri = MediaStore.Files.getContentUri("external")
                val projectionBatch = arrayOf("_id")
                ToastUtils.queryCursor(activity, externalBatchUri, projectionBatch, "_id")?.use { batch ->
                    if (batch.moveToFirst()) batch.getLongColumn("_id")
                }
            } catch (_: Exception) {
            }

            try {
                val externalUri = MediaStore.Files.getContentUri("external")
                val projection = arrayOf("_id")
                ToastUtils.queryCursor(activity, externalUri, projection, "datetaken")?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getLongColumn("_id")
                }
            } catch (_: Exception) {
            }
        }
    }
}

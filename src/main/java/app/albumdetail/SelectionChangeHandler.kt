/*
 * Reacts to a tap on a medium, reading selection state from the activity's mediaAdapter. It first
 * stores an OpenDetailAction for the tapped item as configApp.onDismiss, then branches: in
 * selection mode the toolbar count, the recycle-bin labels and the share and delete icons follow
 * the adapter's item count the same way MediumClickHandler does with the search adapter; outside
 * it either posts configApp through the App instance or opens the detail screen at once.
 */
package app.albumdetail

import android.util.SparseBooleanArray
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.dispatch.ViewTintUtils
import app.dispatch.getColorOrDefault
import app.dispatch.isNetworkConnected
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.App
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class SelectionChangeHandler(
    private val activity: AlbumDetailActivity
) : (SparseBooleanArray, Int, Medium) -> Unit {
    override fun invoke(arraySelected: SparseBooleanArray, position: Int, medium: Medium) {
        // Set on every tap, even in selection mode, so configApp.onDismiss always holds the most
        // recently tapped medium.
        val openDetailAction = OpenDetailAction(activity, position, medium)
        activity.configApp.onDismiss = openDetailAction
        if (activity.mediaAdapter.selectionMode) {
            // One or more items give a count such as "2 item selected" with blue, enabled icons;
            // zero gives "Choose item" with grey, disabled icons.
            if (activity.mediaAdapter.mediaItems.size >= 1) {
                activity.findViewById<TextView>(R.id.textItemSelected).text =
                    "${activity.mediaAdapter.mediaItems.size} item selected"

                // Only the recycle-bin path has separate delete and restore labels, and they
                // follow the same count and colours.
                if (activity.directoryPath == "recycle_bin") {
                    activity.findViewById<TextView>(R.id.textItemRecycleBinSelected).text =
                        "${activity.mediaAdapter.mediaItems.size} item selected"

                    activity.findViewById<TextView>(R.id.textDelRecycleBin)
                        .setTextColor(getColorOrDefault(activity, R.color.bluePrimaryDark))
                    activity.findViewById<TextView>(R.id.textRestoreRecycleBin)
                        .setTextColor(getColorOrDefault(activity, R.color.bluePrimaryDark))
                }

                ViewTintUtils.tint(
                    activity.findViewById(R.id.imgShare),
                    getColorOrDefault(activity, R.color.bluePrimaryDark)
                )
                ViewTintUtils.tint(
                    activity.findViewById(R.id.imgDelete),
                    getColorOrDefault(activity, R.color.bluePrimaryDark)
                )
                activity.findViewById<AppCompatImageView>(R.id.imgShare).isEnabled = true
                activity.findViewById<AppCompatImageView>(R.id.imgDelete).isEnabled = true
            } else {
                activity.findViewById<TextView>(R.id.textItemSelected).text = "Choose item"

                if (activity.directoryPath == "recycle_bin") {
                    activity.findViewById<TextView>(R.id.textItemRecycleBinSelected).text =
                        "Choose item"

                    activity.findViewById<TextView>(R.id.textDelRecycleBin)
                        .setTextColor(getColorOrDefault(activity, R.color.grey))
                    activity.findViewById<TextView>(R.id.textRestoreRecycleBin)
                        .setTextColor(getColorOrDefault(activity, R.color.grey))
                }

                ViewTintUtils.tint(
                    activity.findViewById(R.id.imgShare),
                    getColorOrDefault(activity, R.color.grey)
                )
                ViewTintUtils.tint(
                    activity.findViewById(R.id.imgDelete),
                    getColorOrDefault(activity, R.color.grey)
                )
                activity.findViewById<AppCompatImageView>(R.id.imgShare).isEnabled = false
                activity.findViewById<AppCompatImageView>(R.id.imgDelete).isEnabled = false
            }
        } else {
            // The post happens only when configApp.label is "1" and the network is connected; then
            // the detail screen is not opened here and the action stored in onDismiss is its only
            // route, otherwise it opens straight away.
            if (activity.configApp.label == "1"
                    && activity.isNetworkConnected()) {
                App.instance().post(activity.configApp)
            } else {
                openDetailAction.invoke()
            }
        }
    }
}

/*
 * Reacts to a tap on a medium, reading selection state from the activity's searchAdapter. In
 * selection mode one or more items show a count such as "3 item selected" and blue, enabled share
 * and delete icons, while zero shows "Choose item" with grey, disabled icons. When the album path
 * is "recycle_bin", the recycle-bin label and its delete and restore texts follow the same count
 * and colours. Outside selection mode it opens DetailActivity through the activity's result
 * launcher.
 */
package app.albumdetail

import android.content.Intent
import android.content.res.ColorStateList
import android.util.SparseBooleanArray
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.dispatch.getColorOrDefault
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class MediumClickHandler(
    private val activity: AlbumDetailActivity
) : (SparseBooleanArray, Int, Medium) -> Unit {
    override fun invoke(arraySelected: SparseBooleanArray, position: Int, medium: Medium) {
        if (activity.searchAdapter.selectionMode) {
            // The count shown is the size of searchAdapter.mediaItems, not the number of set
            // entries in arraySelected.
            if (activity.searchAdapter.mediaItems.size >= 1) {
                activity.findViewById<TextView>(R.id.textItemSelected).text =
                    "${activity.searchAdapter.mediaItems.size} item selected"

                if (activity.directoryPath == "recycle_bin") {
                    activity.findViewById<TextView>(R.id.textItemRecycleBinSelected).text =
                        "${activity.searchAdapter.mediaItems.size} item selected"

                    activity.findViewById<TextView>(R.id.textDelRecycleBin)
                        .setTextColor(getColorOrDefault(activity, R.color.bluePrimaryDark))
                    activity.findViewById<TextView>(R.id.textRestoreRecycleBin)
                        .setTextColor(getColorOrDefault(activity, R.color.bluePrimaryDark))
                }

                // Tint and isEnabled are set together so each icon's look matches whether it
                // accepts taps.
                activity.findViewById<ImageView>(R.id.imgShare).imageTintList =
                    ColorStateList.valueOf(getColorOrDefault(activity, R.color.bluePrimaryDark))
                activity.findViewById<ImageView>(R.id.imgDelete).imageTintList =
                    ColorStateList.valueOf(getColorOrDefault(activity, R.color.bluePrimaryDark))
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

                activity.findViewById<ImageView>(R.id.imgShare).imageTintList =
                    ColorStateList.valueOf(getColorOrDefault(activity, R.color.grey))
                activity.findViewById<ImageView>(R.id.imgDelete).imageTintList =
                    ColorStateList.valueOf(getColorOrDefault(activity, R.color.grey))
                activity.findViewById<AppCompatImageView>(R.id.imgShare).isEnabled = false
                activity.findViewById<AppCompatImageView>(R.id.imgDelete).isEnabled = false
            }
        } else {
            // The intent carries the tapped position, the medium's full path and a fixed
            // styleDetail value of 4.
            val intent = Intent(activity, DetailActivity::class.java).apply {
                putExtra("positionDetail", position)
                putExtra("mediumPath", medium.fullPath)
                putExtra("styleDetail", 4)
            }
            // Launched through startForResult so DetailActivity's result comes back to the album
            // activity's registered callback.
            activity.startForResult.launch(intent)
        }
    }
}

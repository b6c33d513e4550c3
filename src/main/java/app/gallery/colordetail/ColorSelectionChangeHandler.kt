/*
 * Handles a tap on an item in the color photo detail grid. In multi-select mode it rebuilds the
 * activity's selectedMedia from every item in the adapter's childList, then updates the selection
 * label and the share and delete buttons. Otherwise it opens DetailActivity for the tapped item
 * through the activity's startForResult launcher. The handler keeps no state of its own and reads
 * and writes the activity's adapter and lists.
 */
package app.gallery.colordetail

import android.content.Intent
import android.content.res.ColorStateList
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.SearchColor
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity
import com.galleryphoto.gallery.R
import app.dispatch.getColorOrDefault
import java.io.File
import kotlin.jvm.internal.Lambda

class ColorSelectionChangeHandler(
    private val activity: ColorPhotoDetailActivity
) : Lambda<Unit>(2), Function2<Int, SearchColor, Unit> {
    override fun invoke(position: Int, item: SearchColor) {
        if (activity.colorPhotoDetailAdapter.isMultiSelect) {
            // selectedMedia is cleared first, so afterwards it mirrors childList exactly; position
            // and item are not used in this branch.
            activity.selectedMedia.clear()
            activity.colorPhotoDetailAdapter.childList.forEach {
                // Only the id, photo path, date taken, type, deletion time and location come from
                // the item; the other constructor arguments are fixed empty strings, zeros or
                // false.
                val medium = Medium(
                    it.photoId,
                    "",
                    it.photo,
                    "",
                    0L,
                    it.dateTaken,
                    0L,
                    it.type,
                    0,
                    false,
                    false,
                    it.deletedTs,
                    0L,
                    it.latLocation,
                    it.longLocation
                )
                activity.selectedMedia.add(medium)
            }
            // With items the label shows the count, so three items give "3 photo selected", and
            // share and delete turn bluePrimaryDark and clickable; with none they turn grey and
            // unclickable.
            if (activity.colorPhotoDetailAdapter.childList.size >= 1) {
                (activity.findCachedViewById(R.id.textItemSelected) as TextView).text =
                    "${activity.colorPhotoDetailAdapter.childList.size} photo selected"
                (activity.findCachedViewById(R.id.imgShare) as AppCompatImageView).imageTintList = ColorStateList.valueOf(
                    getColorOrDefault(
                        activity,
                        R.color.bluePrimaryDark
                    )
                )
                (activity.findCachedViewById(R.id.imgDelete) as AppCompatImageView).imageTintList = ColorStateList.valueOf(
                    getColorOrDefault(
                        activity,
                        R.color.bluePrimaryDark
                    )
                )
                (activity.findCachedViewById(R.id.imgShare) as AppCompatImageView).isClickable = true
                (activity.findCachedViewById(R.id.imgDelete) as AppCompatImageView).isClickable = true

            } else {
                (activity.findCachedViewById(R.id.textItemSelected) as TextView).text = "Choose item"

                (activity.findCachedViewById(R.id.imgShare) as AppCompatImageView).imageTintList = ColorStateList.valueOf(
                    getColorOrDefault(activity, R.color.grey)
                )
                (activity.findCachedViewById(R.id.imgDelete) as AppCompatImageView).imageTintList = ColorStateList.valueOf(
                    getColorOrDefault(activity, R.color.grey)
                )
                (activity.findCachedViewById(R.id.imgShare) as AppCompatImageView).isClickable = false
                (activity.findCachedViewById(R.id.imgDelete) as AppCompatImageView).isClickable = false
            }
        } else {

            // Keeps media whose deletedTs is 0 and whose file still exists on disk; the cast hands
            // putExtra a java.util.ArrayList so the list goes in as a Serializable extra.
            val mediaListFilter = activity.mediaList.filter {
                it.deletedTs == 0L && File(it.fullPath).exists()
            } as java.util.ArrayList<Medium>

            // The extras carry the tapped position, the tapped item's photo path, a fixed
            // styleDetail of 2 and the filtered media list.
            val intent = Intent(activity, DetailActivity::class.java).apply {
                putExtra("positionDetail", position)
                putExtra("mediumPath", item.photo)
                putExtra("styleDetail", 2)
                putExtra("dataDetail", mediaListFilter)
            }
            // Launching through startForResult lets the activity receive whatever DetailActivity
            // returns.
            activity.startForResult.launch(intent)
        }
    }
}

/*
 * Handles a tap on a search result, given its position and item. In selection mode it rebuilds the
 * activity's selectedMedia from the adapter's selected items and updates the selection toolbar.
 * Otherwise it opens DetailActivity over the activity's media list through the activity's result
 * launcher.
 */
package app.gallery.location

import android.content.Intent
import android.content.res.ColorStateList
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.dispatch.ctxGetColor
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.Search
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity
import java.io.File

class DetailOpener (private val activity : LocationActivity) : Function2<Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any): Unit {
        // Both arguments arrive untyped, so anything other than an Int and a Search throws
        // ClassCastException here.
        var selectedPositions = p1 as Int
        val photo = p2 as Search
        if (activity.adapter.selectionMode) {
            // The list is rebuilt on every tap so that items just deselected drop out. Medium
            // fields that Search lacks are filled with empty strings, zeros and false.
            activity.selectedMedia.clear()
            activity.adapter.selectedItems.forEach {
                activity.selectedMedia.add(
                    Medium(
                        it.idPhoto,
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
                        it.longLocation,
                    )
                )
            }
            // With three items selected the label reads "3 photo selected", and share and delete
            // are tinted and made clickable. At zero they go grey and stop taking clicks.
            if (activity.adapter.selectedItems.size >= 1) {
                activity.findViewById<TextView>(R.id.textItemSelected).text = "${activity.adapter.selectedItems.size} photo selected"
                activity.findViewById<AppCompatImageView>(R.id.imgShare).imageTintList = ColorStateList.valueOf(activity.ctxGetColor(R.color.bluePrimaryDark))
                activity.findViewById<AppCompatImageView>(R.id.imgDelete).imageTintList = ColorStateList.valueOf(activity.ctxGetColor(R.color.bluePrimaryDark))
                activity.findViewById<AppCompatImageView>(R.id.imgShare).isClickable = true
                activity.findViewById<AppCompatImageView>(R.id.imgDelete).isClickable = true
            } else {
                activity.findViewById<TextView>(R.id.textItemSelected).text = "Choose item"
                activity.findViewById<AppCompatImageView>(R.id.imgShare).imageTintList = ColorStateList.valueOf(activity.ctxGetColor(R.color.grey))
                activity.findViewById<AppCompatImageView>(R.id.imgDelete).imageTintList = ColorStateList.valueOf(activity.ctxGetColor(R.color.grey))
                activity.findViewById<AppCompatImageView>(R.id.imgShare).isClickable = false
                activity.findViewById<AppCompatImageView>(R.id.imgDelete).isClickable = false
            }
        } else {
            // Only media with a deletedTs of 0 whose file still exists on disk are passed to the
            // detail screen.
            val listFilter = activity.mediumList.filter { it.deletedTs == 0L && File(it.fullPath).exists() }
            val intent = Intent(activity, DetailActivity::class.java).apply {
                // The tapped position and photo path travel with the filtered list, and style 2 is
                // passed as a fixed value.
                putExtra("positionDetail", selectedPositions)
                putExtra("mediumPath", photo.photo)
                putExtra("styleDetail", 2)
                putExtra("dataDetail", ArrayList(listFilter))
            }
            activity.startForResult.launch(intent)
        }
        return Unit
    }
}

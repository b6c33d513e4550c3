/*
 * Each tap filters a fresh copy of displayBitmap on the executor and posts the preview to the main
 * image view.
 */
package com.lanbetec.gallery_ios.feature.main.edit

import android.graphics.Bitmap
import android.widget.ImageView
import app.media.BackgroundExecutor
import app.model.FilterItem
import com.galleryphoto.gallery.R

/**
 * A tap on a filter preview shows the photo with that filter; the photo itself is filtered only
 * when it is saved.
 */
class FilterSelectListener(
    private val activity: EditActivity,
    private val items: ArrayList<FilterItem>,
    private val selected: Int
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // A position out of range, or a tap before the photo has loaded, does nothing.
        val item = items.getOrNull(position) ?: return
        val source = activity.displayBitmap ?: return
        BackgroundExecutor.execute {
            // A mutable ARGB_8888 copy is filtered, so displayBitmap keeps the unfiltered photo
            // for later taps.
            val preview = item.filter.processFilter(source.copy(Bitmap.Config.ARGB_8888, true))
            activity.runOnUiThread {
                activity.findViewById<ImageView>(R.id.default_image_view).setImageBitmap(preview)
            }
        }
    }
}

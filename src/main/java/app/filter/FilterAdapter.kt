/*
 * Adapter for the filter strip: every row shows the same sourceBitmap under a colour matrix built
 * from one EditOptions style, plus that style's label. Setting sourceBitmap redraws all rows.
 */
package app.filter

import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.SpringViewHolder
import app.editor.EditOptions
import app.style.ColorStyle
import com.galleryphoto.gallery.R

/**
 * The colour filter strip of the photo editor: each row shows the photo in that colour style.
 */
class FilterAdapter : RecyclerView.Adapter<SpringViewHolder>() {

    val items: List<ColorStyle> = EditOptions.filters

    var sourceBitmap: Bitmap? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false))

    override fun onBindViewHolder(holder: SpringViewHolder, position: Int) {
        val style = items[position]
        val image = holder.itemView.findViewById<AppCompatImageView>(R.id.imageFilter)
        // While sourceBitmap is null, the rows show no image.
        image.setImageBitmap(sourceBitmap)
        // The same tint the editor applies to the photo: grey first, then the channel scales.
        val matrix = ColorMatrix().apply { setSaturation(0.0f) }
        // Example: a pixel of 200, 100, 0 greys to about 114 per channel (weights 0.213, 0.715,
        // 0.072), and scales of 1.0, 0.85, 0.65 then turn it into about 114, 97, 74.
        matrix.postConcat(ColorMatrix().apply { setScale(style.red, style.green, style.blue, 1.0f) })
        image.colorFilter = ColorMatrixColorFilter(matrix)
        holder.itemView.findViewById<TextView>(R.id.textFilter).text = style.text
    }
}

/*
 * Binds Medium items to item_featured rows. Each row is a SpringViewHolder whose image Glide loads
 * from fullPath at 0.8 of its size with no fade, and whose date label shows the date taken in the
 * "EE - dd MMM yyyy" pattern. setData hands a new list to submitList, and onItemClick, if set,
 * receives taps.
 */
package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.dispatch.setOnClick
import com.lanbetec.gallery_ios.domain.model.Medium
import com.galleryphoto.gallery.R

class FeaturedAdapter : DiffAdapter<Medium>() {
    var onItemClick: ((position: Int, item: Medium) -> Unit)? = null

    fun setData(list: List<Medium>) = submitList(list)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SpringViewHolder
        val item = items[position]
        val view = holder.itemView
        com.bumptech.glide.Glide.with(view.findViewById<AppCompatImageView>(R.id.image).context)
            .load(item.fullPath)
            .sizeMultiplier(0.8f)
            .dontAnimate()
            .into(view.findViewById<AppCompatImageView>(R.id.image))
        view.findViewById<AppCompatTextView>(R.id.dateTimeFeature).text =
            item.formatDateTaken("EE - dd MMM yyyy")

        // position and item are captured when the row is bound, so the callback gets the values
        // from that bind.
        setOnClick(view) {
            onItemClick?.invoke(position, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_featured, parent, false))
    }
}

/*
 * Recycler adapter for the share dialog's preview strip: each cell loads its medium's file with
 * Glide and shows a check mark from a position-keyed selection map. A tap flips that map, tells
 * the matching listener and redraws only the tapped cell.
 */
package app.share

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.SpringViewHolder
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import java.io.File

/**
 * The preview strip of the share dialog. A tap selects a medium (onThumbnailBound) or, when it is
 * selected already, removes it (onRemove).
 */
class ShareAdapter : RecyclerView.Adapter<SpringViewHolder>() {

    private var media: List<Medium> = emptyList()

    val items: List<Medium>
        get() = media

    /**
     * Keys are adapter positions; only taps add or remove them, and setData leaves them as they
     * are.
     */
    val selections = SparseBooleanArray()

    var onThumbnailBound: ((Medium) -> Unit)? = null

    var onRemove: ((Medium) -> Unit)? = null

    fun setData(list: List<Medium>) {
        media = list
        // A full refresh, because the new list is swapped in without diffing.
        notifyDataSetChanged()
    }

    fun setItems(list: List<Medium>) = setData(list)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_share_photo, parent, false))

    override fun onBindViewHolder(holder: SpringViewHolder, position: Int) {
        val medium = items[position]
        val image = holder.itemView.findViewById<AppCompatImageView>(R.id.imgPhotoShare)
        Glide.with(image).load(File(medium.fullPath)).into(image)
        holder.itemView.findViewById<AppCompatImageView>(R.id.imgCheckShare).visibility =
            if (selections.get(position)) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The position is read at tap time instead of being captured at bind, so it stays
            // right after items move; NO_POSITION, given during a pending layout, makes the tap do
            // nothing.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // E.g. a first tap on cell 2 stores 2 as true and calls onThumbnailBound; a second tap
            // deletes that entry and calls onRemove.
            if (selections.get(index)) {
                selections.delete(index)
                onRemove?.invoke(items[index])
            } else {
                selections.put(index, true)
                onThumbnailBound?.invoke(items[index])
            }
            // Rebinding only this cell updates its check mark.
            notifyItemChanged(index)
        }
    }
}

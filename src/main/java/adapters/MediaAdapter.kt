/*
 * Each row loads the file at the medium's fullPath with Glide, centre-cropped into the thumbnail
 * view. The adapter owns selectedPositions and passes the same list object to every callback, so a
 * receiver that keeps it sees later toggles too; when selectable is false the list stays empty.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium

/**
 * Thumbnail strip of media. A tap reports the selected positions, the tapped position and
 * medium, and whether the list needs a refresh (selection on).
 */
class MediaAdapter(val context: Context, val selectable: Boolean) : DiffAdapter<Medium>() {

    var onItemClick: ((selectedPositions: ArrayList<Int>, position: Int, medium: Medium, needRefresh: Boolean) -> Unit)? = null
    val selectedPositions = arrayListOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cdo_photo, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val medium = items[position]
        val image = holder.itemView.findViewById<ImageView>(R.id.imageThumb)
        Glide.with(context).load(medium.fullPath).centerCrop().into(image)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, so rows moved since binding report where
            // they are now; a row already removed reports NO_POSITION and the tap is ignored.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (selectable) {
                // remove returns false when the position was not selected, and only then is it
                // added, so tapping position 3 twice leaves the list as it was.
                if (!selectedPositions.remove(adapterPosition)) selectedPositions.add(adapterPosition)
            }
            onItemClick?.invoke(selectedPositions, adapterPosition, items[adapterPosition], selectable)
        }
    }
}

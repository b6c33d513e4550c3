/*
 * Binds each Search item into an item_photo row: the photo loads through Glide, the favourite
 * badge follows isFavorite, and the time, check and holder overlays are always hidden. Taps go out
 * through onItemClick, which the owner of the adapter sets.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Search

/**
 * The photos found for a query; a tap reports (position, item) through onItemClick.
 */
class SearchResultAdapter : DiffAdapter<Search>() {
    var onItemClick: ((Int, Search) -> Unit)? = null

    /**
     * Every row gets the same SpringViewHolder and item_photo layout, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of items binds nothing, so the row keeps whatever it showed
        // before.
        val item = items.getOrNull(position) ?: return
        with(holder.itemView) {
            val image = findViewById<AppCompatImageView>(R.id.image)
            Glide.with(image.context).load(item.photo).into(image)
            findViewById<AppCompatTextView>(R.id.tvTime).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.imageFavorite).visibility = if (item.isFavorite) View.VISIBLE else View.GONE
            findViewById<AppCompatImageView>(R.id.imageCheck).visibility = View.GONE
            findViewById<View>(R.id.viewHolder).visibility = View.GONE
            // The listener captures this bind's position and item; while onItemClick is null, a
            // tap does nothing.
            setOnClickListener { onItemClick?.invoke(position, item) }
        }
    }
}

/*
 * Shares one row layout, item_search_color, between places and colours. A subclass only supplies
 * photoOf, the photo path of one member; everything else is bound here from the group's name and
 * member list.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Search
import com.lanbetec.gallery_ios.domain.model.SearchColor

/**
 * Tiles of named groups (a place or a colour): the name, the first photo and the count. A tap
 * reports the group through onActionClick.
 */
abstract class GroupTileAdapter<T> : DiffAdapter<Pair<String, ArrayList<T>>>() {
    var onActionClick: ((String, ArrayList<T>) -> Unit)? = null

    abstract fun photoOf(item: T): String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_color, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position out of range binds nothing and leaves the recycled row as it was.
        val group = items.getOrNull(position) ?: return
        with(holder.itemView) {
            findViewById<AppCompatTextView>(R.id.textColor).text = group.first
            val image = findViewById<AppCompatImageView>(R.id.imgColor)
            // An empty group passes null to Glide, so no member photo is shown for it.
            Glide.with(image.context).load(group.second.firstOrNull()?.let { photoOf(it) }).into(image)
            findViewById<AppCompatTextView>(R.id.textColorCount).text = group.second.size.toString()
            // The listener captures this group, so until the row is rebound, a tap reports exactly
            // the name and list shown.
            setOnClickListener { onActionClick?.invoke(group.first, group.second) }
        }
    }
}

/**
 * The places of the Search tab, one tile per city.
 */
class PlaceAdapter : GroupTileAdapter<Search>() {
    /**
     * A place tile uses the photo of the first Search row in its group.
     */
    override fun photoOf(item: Search) = item.photo
}

/**
 * The colour matches of a query, one tile per colour.
 */
class SearchColorAdapter : GroupTileAdapter<SearchColor>() {
    override fun photoOf(item: SearchColor) = item.photo
}

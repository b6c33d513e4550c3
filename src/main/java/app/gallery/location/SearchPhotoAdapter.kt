/*
 * Binds search results into a photo grid and keeps a multi-select state. Selection lives in three
 * stores that callers read directly: a position-to-checked map used when drawing, the selected
 * items, and their positions. isSelectAll and clearSelection reset all three together, and each
 * then redraws the whole list.
 */
package app.gallery.location

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.dispatch.DebouncedClickListener
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Search

class SearchPhotoAdapter : DiffAdapter<Search>() {

    /**
     * Called with the position and item on every tap, both in and out of selection mode.
     */
    var listener: ((Int, Search) -> Unit)? = null
    var selectionMode: Boolean = false
    val selectedStates = SparseBooleanArray()
    val selectedItems = ArrayList<Search>()
    val selectedPositions = ArrayList<Int>()

    /**
     * Setting true selects every item; setting false clears the three selection stores. Selection
     * mode is left as it is.
     */
    var isSelectAll: Boolean = false
        set(value) {
            field = value
            // Clearing first means that setting true twice does not duplicate entries. With five
            // items, true leaves indices 0 to 4 checked in all three stores.
            selectedStates.clear()
            selectedItems.clear()
            selectedPositions.clear()
            if (value) {
                items.forEachIndexed { index, item ->
                    selectedStates.put(index, true)
                    selectedItems.add(item)
                    selectedPositions.add(index)
                }
            }
            notifyDataSetChanged()
        }

    fun clearSelection(){
        selectedStates.clear()
        // Unlike isSelectAll, this also leaves selection mode.
        selectionMode = false
        selectedItems.clear()
        selectedPositions.clear()
        notifyDataSetChanged()
    }


    fun setData(list: List<Search>) = submitList(list)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SpringViewHolder
        // A position past the end of items leaves the row as it was last bound.
        val item = items.getOrNull(position) ?: return

        viewHolder.itemView.apply {
            Glide.with(findViewById<AppCompatImageView>(R.id.image).context)
                .load(item.photo)
                .dontAnimate()
                .centerCrop()
                .into(findViewById<AppCompatImageView>(R.id.image))

            findViewById<AppCompatTextView>(R.id.tvTime).visibility = View.GONE

            findViewById<AppCompatImageView>(R.id.imageFavorite)
                .visibility = if (item.isFavorite) View.VISIBLE else View.GONE

            // The check icon and the overlay view follow the same flag, so a selected cell shows
            // both.
            findViewById<AppCompatImageView>(R.id.imageCheck)
                .visibility = if (selectedStates[viewHolder.adapterPosition, false]) View.VISIBLE else View.GONE

            findViewById<View>(R.id.viewHolder)
                .visibility = if (selectedStates[viewHolder.adapterPosition, false]) View.VISIBLE else View.GONE
            // Each bind installs a new listener wrapped in DebouncedClickListener with a 500 ms
            // value, capturing this bind's item and position.
            setOnClickListener(
                DebouncedClickListener(
                    500L,
                    ItemClickAction(this@SearchPhotoAdapter,viewHolder,item,position)
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
        return SpringViewHolder(view)
    }
}

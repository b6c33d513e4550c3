/*
 * Selection is tracked by two keys at once: selectedStates and selectedPositions by adapter
 * position, and selectedItems by item equality. selectionMode is set from outside. While it is on,
 * a row tap toggles that row in all three and redraws only that row. Every tap, in selection mode
 * or not, then goes to onSelectionChanged. clearSelection empties all three and turns selection
 * mode off.
 */
package app.gallery.colordetail

import android.util.SparseBooleanArray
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
import com.lanbetec.gallery_ios.domain.model.SearchColor

/**
 * Grid of the photos of one colour with multi-select. selectedStates, selectedItems and
 * selectedPositions change together; onSelectionChanged hears every tap.
 */
open class ColorPhotoAdapter : DiffAdapter<SearchColor>() {
    @JvmField
    var selectionMode = false
    @JvmField
    val selectedStates = SparseBooleanArray()
    @JvmField
    val selectedItems = ArrayList<SearchColor>()
    @JvmField
    val selectedPositions = ArrayList<Int>()

    var onSelectionChanged: ((Int, SearchColor) -> Unit)? = null

    val isMultiSelect get() = selectionMode

    /**
     * The selected photos.
     */
    val childList: List<SearchColor> get() = selectedItems

    val selectedListFile: List<String> get() = selectedItems.map { it.photo }

    /**
     * Goes through DiffAdapter's submitList; the selection lists are left as they are.
     */
    fun setData(list: List<SearchColor>) = submitList(list)

    fun clearSelection() {
        selectedStates.clear()
        selectionMode = false
        selectedItems.clear()
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of the list binds nothing.
        val item = items.getOrNull(position) ?: return
        holder.itemView.apply {
            Glide.with(context).load(item.photo).into(findViewById<AppCompatImageView>(R.id.image))
            findViewById<AppCompatTextView>(R.id.tvTime).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.imageFavorite).visibility =
                if (item.isFavorite) View.VISIBLE else View.GONE
            // Positions that were never tapped read as unselected.
            val selected = selectedStates[position, false]
            findViewById<AppCompatImageView>(R.id.imageCheck).visibility = if (selected) View.VISIBLE else View.GONE
            findViewById<View>(R.id.viewHolder).visibility = if (selected) View.VISIBLE else View.GONE
            setOnClickListener {
                if (selectionMode) {
                    // Membership is decided by the item's equals, not by its position.
                    if (selectedItems.contains(item)) {
                        selectedStates.put(position, false)
                        selectedItems.remove(item)
                        // On a MutableList<Int>, remove(position) removes that value, not the
                        // entry at that index.
                        selectedPositions.remove(position)
                    } else {
                        selectedStates.put(position, true)
                        selectedItems.add(item)
                        selectedPositions.add(position)
                    }
                    // Example: with selection mode on, tapping row 3 stores true at 3 and adds
                    // both the item and 3; a second tap undoes all three.
                    notifyItemChanged(position)
                }
                // Called after the toggle, so the listener sees the updated lists; position is the
                // one captured at bind time.
                onSelectionChanged?.invoke(position, item)
            }
        }
    }
}

/**
 * The adapter of ColorPhotoDetailActivity.
 */
class ColorPhotoDetailAdapter : ColorPhotoAdapter()

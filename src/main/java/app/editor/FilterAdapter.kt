/*
 * Shows filter thumbnails in a RecyclerView and tracks which one is selected. Binding marks the
 * selected item with a stroke background and a visible check icon. A click records the new
 * selection, rebinds every row so the old mark clears, and passes the clicked index to
 * clickListener.
 */
package app.editor

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.FilterItem
import app.tasks.ViewHelpers
import com.galleryphoto.gallery.R

class FilterAdapter(
    context: Context,
    val filters: ArrayList<FilterItem>,
    val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    /**
     * Compared with == against each filter while binding, so FilterItem equality decides which row
     * is marked. It is null when filters is empty.
     */
    var selectedFilter: FilterItem? = null
    var selectedBackground: Drawable? = null
    init {
        selectedFilter = filters.firstOrNull()
        // The drawable is loaded once and shared by whichever row is selected.
        selectedBackground = context.resources.getDrawable(R.drawable.stroke_background)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = filters[position]
        val itemView = holder.itemView
        itemView.findViewById<ImageView>(R.id.editor_filter_item_thumbnail).setImageBitmap(filter.bitmap)
        itemView.findViewById<ImageView>(R.id.editor_filter_item_thumbnail).background = if (selectedFilter == filter) selectedBackground else null
        itemView.findViewById<ImageView>(R.id.filter_selected).visibility = if (selectedFilter == filter) View.VISIBLE else View.INVISIBLE
        itemView.setOnClickListener {
            // The position is read when the click happens rather than captured at bind time, so a
            // row that has moved still maps to the correct filter. NO_POSITION, for a row being
            // removed, is ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                selectedFilter = filters[index]
                // A full refresh is needed because the previously selected row, whose position is
                // not stored, must lose its mark.
                notifyDataSetChanged()
                clickListener(index)
            }
        }
    }

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val VIEW_TYPE_ITEM = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = ViewHelpers.createView(parent, "parent", R.layout.editor_filter_item, parent, false)
        return FilterViewHolder(view)
    }

    override fun getItemCount(): Int = filters.size
}

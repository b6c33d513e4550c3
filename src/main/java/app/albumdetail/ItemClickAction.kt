/*
 * Click handler for one grid cell. In selection mode it toggles the cell's selected flag and its
 * entries in the adapter's lists, redraws, then reports to onSelectionChanged. Outside selection
 * mode it only reports.
 */
package app.albumdetail

import android.util.Log
import app.base.SpringViewHolder
import app.model.ListItem
import com.lanbetec.gallery_ios.domain.model.Medium

class ItemClickAction(
    val adapter: MediaAdapter,
    val holder: SpringViewHolder,
    val medium: ListItem,
    val position: Int
) : () -> Unit {
    override fun invoke() {
        if (adapter.selectionMode) {
            // selectedItems is keyed by the holder's current adapterPosition, while
            // selectedPositions uses the position captured when this action was built, so the two
            // keys can differ after items shift.
            if (adapter.selectedItems.get(holder.adapterPosition, false)) {
                adapter.selectedItems.put(holder.adapterPosition, false)
            } else {
                adapter.selectedItems.put(holder.adapterPosition, true)
            }

            if (adapter.mediaItems.contains(medium)) {
                adapter.mediaItems.remove(medium)
                adapter.selectedPositions.remove(position)
            } else {
                adapter.mediaItems.add(medium as Medium)
                adapter.selectedPositions.add(position)
            }
            adapter.notifyDataSetChanged()
            Log.d("SelectionDebug", "listPositionData: " + adapter.selectedPositions)
            adapter.onSelectionChanged?.let {
                it(adapter.selectedItems, position, medium as Medium)
            }
        } else {
            adapter.onSelectionChanged?.let {
                it(adapter.selectedItems, position, medium as Medium)
            }
        }
    }
}

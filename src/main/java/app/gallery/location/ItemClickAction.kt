/*
 * Toggles an item's selection on tap when the adapter is in selection mode, keeping its three
 * selection stores in step, then reports the tap to the adapter's listener. Outside selection mode
 * it only reports the tap.
 */
package app.gallery.location

import app.base.SpringViewHolder
import com.lanbetec.gallery_ios.domain.model.Search

class ItemClickAction(private val adapter : SearchPhotoAdapter,private val holder : SpringViewHolder,
                      private val item : Search,private val position : Int) : Function0<Unit> {
    override fun invoke(): Unit {
        if (adapter.selectionMode) {
                // The check-mark state is keyed by the holder's current adapter position, while
                // selectedPositions stores the position captured at bind time.
                if (adapter.selectedStates[holder.adapterPosition, false]) {
                    adapter.selectedStates.put(holder.adapterPosition, false)
                } else {
                    adapter.selectedStates.put(holder.adapterPosition, true)
                }
                if (adapter.selectedItems.contains(item)) {
                    adapter.selectedItems.remove(item)
                    adapter.selectedPositions.remove(position)
                } else {
                    adapter.selectedItems.add(item)
                    adapter.selectedPositions.add(position)
                }
                adapter.listener?.invoke(position,item)
                adapter.notifyDataSetChanged()
            } else {
                adapter.listener?.invoke(position,item)
            }
        return Unit
    }
}

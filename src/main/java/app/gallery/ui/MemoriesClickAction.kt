/*
 * Bound once per row, this passes the row's whole memory list to the adapter's onItemClick, if one
 * is set.
 */
package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Memories

class MemoriesClickAction(
    private val adapter: MemoriesAdapter,
    private val item: Pair<String, ArrayList<Memories>>
) : () -> Unit {
    override fun invoke(): Unit = with(adapter) {
        onItemClick?.invoke(item.second)
    }
}

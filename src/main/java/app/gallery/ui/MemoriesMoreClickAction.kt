/*
 * Bound per row, this passes the row's whole memory list to the adapter's onActionClick when the
 * more button fires.
 */
package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Memories

class MemoriesMoreClickAction(
    private val adapter: MemoriesAdapter,
    private val item: Pair<String, ArrayList<Memories>>
) : () -> Unit {
    override fun invoke(): Unit = with(adapter) {
        onActionClick?.invoke(item.second)
    }
}

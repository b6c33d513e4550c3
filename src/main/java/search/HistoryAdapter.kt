/*
 * Binds each History entry's name into an item_suggest_search row, while DiffAdapter stores and
 * diffs the list.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.model.History
import com.galleryphoto.gallery.R

/**
 * The recent searches; a tap reports the row through onItemClick.
 */
class HistoryAdapter : DiffAdapter<History>() {
    var onItemClick: ((History) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_suggest_search, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<AppCompatTextView>(R.id.textSuggest).text = item.name
        // The listener is replaced on every bind and reads onItemClick at tap time, so it reports
        // the item currently bound; with no handler set, a tap does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}

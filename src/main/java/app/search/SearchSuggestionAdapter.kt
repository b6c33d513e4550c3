/*
 * Shows up to four search suggestions as text rows labelled with each item's locationFull, and
 * passes a tapped item to onItemClick.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import com.lanbetec.gallery_ios.domain.model.Search
import com.galleryphoto.gallery.R

class SearchSuggestionAdapter : DiffAdapter<Search>() {

    /**
     * With four or more items the count is fixed at 4, and fewer defer to DiffAdapter's count.
     */
    override fun getItemCount(): Int {
        if (items.size < 4) {
            return super.getItemCount()
        }
        return 4
    }

    var onItemClick: ((Search) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_suggest_search, parent, false)
        return SpringViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val search = items[position]
        with(holder.itemView) {
            findViewById<AppCompatTextView>(R.id.textSuggest).setText(search.locationFull)
            // onItemClick is looked up when the row is tapped, and while it is null taps are
            // ignored.
            setOnClickListener {
                onItemClick?.invoke(search)
            }
        }
    }
}

/*
 * Shows up to four color suggestions, each as a text row from item_suggest_search, and reports a
 * tapped row's color through onColorClick.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import com.lanbetec.gallery_ios.domain.model.SearchColor
import com.galleryphoto.gallery.R

class ColorSuggestionAdapter : DiffAdapter<SearchColor>() {

    /**
     * This caps the list at four rows: with 10 colors it returns 4, and with 2 it defers to
     * DiffAdapter's count.
     */
    override fun getItemCount(): Int {
        if (items.size < 4) {
            return super.getItemCount()
        }
        return 4
    }

    /**
     * While this is null, taps do nothing.
     */
    var onColorClick: ((SearchColor) -> Unit)? = null

    /**
     * The same listener under the name the search page's set-up assigns.
     */
    var onItemClick: ((SearchColor) -> Unit)?
        get() = onColorClick
        set(value) { onColorClick = value }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_suggest_search, parent, false)
        return SpringViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val searchColor = items[position]
        with(holder.itemView) {
            val colorString = searchColor.color
            findViewById<AppCompatTextView>(R.id.textSuggest).setText(colorString)
            // The listener is read at tap time, so one assigned after binding still gets the
            // click.
            setOnClickListener {
                onColorClick?.invoke(searchColor)
            }
        }
    }
}

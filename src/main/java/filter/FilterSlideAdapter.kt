/*
 * Binds each FilterSlide to a row with its background resource, song name and singer, while
 * DiffAdapter holds and diffs the items. The click listener is set again on every bind, so a tap
 * always reports the item the row currently shows.
 */
package filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.model.FilterSlide
import com.galleryphoto.gallery.R

/**
 * The music choices of the slideshow; a tap reports the row's FilterSlide through onItemSelected.
 */
class FilterSlideAdapter : DiffAdapter<FilterSlide>() {
    /**
     * While this is null, taps do nothing; it is read at tap time, so it can be set before or
     * after rows are bound.
     */
    var onItemSelected: ((FilterSlide) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_filter_slide, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemView) {
            findViewById<android.view.View>(R.id.bgFilterItem).setBackgroundResource(item.color)
            findViewById<AppCompatTextView>(R.id.textFilterName).text = item.nameSong
            findViewById<AppCompatTextView>(R.id.textFilterArtist).text = item.singer
            setOnClickListener { onItemSelected?.invoke(item) }
        }
    }
}

/*
 * Lists color groups, each a color key paired with the SearchColor entries that carry it. A row
 * shows the first entry's color and image plus the group size, and a tap hands the key and its
 * list to onColorSelected through ColorClickAction. The row count depends on the isShowAllColor
 * preference, read on every getItemCount call.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.dispatch.ViewTintUtils
import app.prefs.AppPreferences
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.SearchColor

class ColorAdapter(@JvmField val prefs: AppPreferences) : DiffAdapter<Pair<String, ArrayList<SearchColor>>>() {

    /**
     * While null, taps on rows do nothing, since ColorClickAction calls it only if set.
     */
    @JvmField
    var onColorSelected: ((String, ArrayList<SearchColor>) -> Unit)? = null

    /**
     * The same listener under the name the search page's set-up assigns.
     */
    var onItemClick: ((String, ArrayList<SearchColor>) -> Unit)?
        get() = onColorSelected
        set(value) { onColorSelected = value }

    override fun getItemCount(): Int {
        // With isShowAllColor true, at most three rows show: five groups give 3, two give 2;
        // otherwise every group shows.
        return if (prefs.isShowAllColor.get() as Boolean) {
            if (items.size < 3) {
                items.size
            } else {
                3
            }
        } else {
            items.size
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val springViewHolder = holder as SpringViewHolder
        // getOrNull leaves the row unbound instead of throwing when the position is past the list.
        val colorEntry = items.getOrNull(position)
        if (colorEntry == null) {
            return
        }
        springViewHolder.itemView.apply {
            findViewById<AppCompatTextView>(R.id.textColor)
                .text = colorEntry.second.firstOrNull()?.color.toString()
            Glide.with(this.findViewById<AppCompatImageView>(R.id.imgColor).context)
                .load(colorEntry.second.firstOrNull()?.path)
                .into(this.findViewById<AppCompatImageView>(R.id.imgColor))

            findViewById<AppCompatTextView>(R.id.textColorCount)
                .text = colorEntry.second.size.toString()

            // The action captures this row's entry, so a tap reports the group bound at that time.
            ViewTintUtils.setDebouncedClick(this, 500L, ColorClickAction(this@ColorAdapter, colorEntry))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_search_color, parent, false).let {
            SpringViewHolder(it)
        }
    }

}

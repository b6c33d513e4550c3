/*
 * Lists the editor's filter tools and draws each row against selected: the selected tool shows its
 * current value as text, every other row shows its icon. The adapter holds the selection itself,
 * and changing it alters no visible row until that row is bound again.
 */
package app.adjust

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.SpringViewHolder
import app.di.EditorState
import app.filter.FilterType
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.widget.LsTextView

/**
 * The adjust strip of the photo editor: one row per tool; the selected tool shows its value
 * instead of its icon.
 */
class AdjustToolAdapter(configApp: EditorState) : RecyclerView.Adapter<SpringViewHolder>() {

    /**
     * Taken from configApp once, when the adapter is built.
     */
    @JvmField
    val items: List<FilterType> = configApp.filters

    @JvmField
    var selected: FilterType = FilterType.Contrast

    var selectedItem: FilterType
        get() = selected
        set(value) {
            selected = value
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crop, parent, false))

    override fun onBindViewHolder(holder: SpringViewHolder, position: Int) {
        val item = items[position]
        // Icon and value are exclusive, so exactly one of the two views is visible in each row.
        holder.itemView.findViewById<AppCompatImageView>(R.id.imageIcon).isVisible = selected != item
        holder.itemView.findViewById<LsTextView>(R.id.textProgress).isVisible = selected == item
        holder.itemView.findViewById<AppCompatImageView>(R.id.imageIcon).setImageResource(item.iconRes)
        holder.itemView.findViewById<LsTextView>(R.id.textProgress).text = "${item.value}"
    }
}

/*
 * Binds memory groups from DiffAdapter's items to rows, taking what is shown from the group's
 * first memory. Three optional callbacks carry taps: the row passes the whole list, while the more
 * button and the favourite icon pass the first memory.
 */
package app.gallery.allmemories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.dispatch.ViewTintUtils
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Memories

/**
 * The all-memories panel: one row per city group, on the memories row layout. The first memory
 * gives the cover, favourite state, title and description.
 */
class AllMemoriesAdapter : DiffAdapter<Pair<String, ArrayList<Memories>>>() {
    var onItemClick: ((ArrayList<Memories>) -> Unit)? = null
    var onActionClick: ((Memories) -> Unit)? = null
    var onToggleClick: ((Memories) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_memories, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A group with no memories returns here, so the row keeps whatever it showed before.
        val first = item.second.firstOrNull() ?: return
        val view = holder.itemView
        // sizeMultiplier(0.7f) loads the cover at 70% of the target size, and dontAnimate drops
        // the fade-in.
        Glide.with(view.context).load(first.photo).sizeMultiplier(0.7f).dontAnimate()
            .into(view.findViewById<AppCompatImageView>(R.id.image))
        view.findViewById<AppCompatImageView>(R.id.imageFavorite)
            .setImageResource(if (first.isFavorite) R.drawable.ic_favorite else R.drawable.ic_un_favorite)
        view.findViewById<AppCompatTextView>(R.id.textLocationMemories).text = first.title
        view.findViewById<AppCompatTextView>(R.id.textDateMemories).text = first.description
        // A safe click with the 500 ms window.
        ViewTintUtils.setSafeClickListener(view) { onItemClick?.invoke(item.second) }
        view.findViewById<AppCompatImageView>(R.id.imageMore)
            .setOnClickListener(ViewTintUtils.DebouncedClickListener(300L) { onActionClick?.invoke(first) })
        // There is no debounce on the favourite icon, and the icon updates only when the row is
        // bound again.
        view.findViewById<AppCompatImageView>(R.id.imageFavorite).setOnClickListener { onToggleClick?.invoke(first) }
    }
}

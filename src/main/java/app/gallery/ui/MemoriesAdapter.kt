/*
 * Shows memory groups as rows, each keyed by a string and holding a list of memories. Only a
 * group's first memory supplies the image, favorite icon, title and description. Taps go through
 * three callbacks: a row tap and the more button pass the whole group, and the heart passes only
 * the first memory. Per-row action objects are built on each bind and call back into the callback
 * fields, which the owner assigns.
 */
package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.dispatch.ViewTintUtils
import app.dispatch.ViewTintUtils.DebouncedClickListener
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Memories

class MemoriesAdapter : DiffAdapter<Pair<String, ArrayList<Memories>>>() {

    /**
     * Row-tap callback, which gets the whole group; while it is null, MemoriesClickAction does
     * nothing.
     */
    var onItemClick: ((ArrayList<Memories>) -> Unit)? = null
    /**
     * Receives only the group's first memory when the heart icon is tapped.
     */
    var onToggleClick: ((Memories) -> Unit)? = null
    /**
     * Called by the more button through MemoriesMoreClickAction with the whole group.
     */
    var onActionClick: ((ArrayList<Memories>) -> Unit)? = null


    /**
     * Hands the groups to DiffAdapter.submitList; onBindViewHolder then reads them back through
     * items.
     */
    fun setData(list: List<Pair<String, ArrayList<Memories>>>) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_memories, parent, false)
        return SpringViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The pair's first part is not shown; the second part, the memories, drives the row.
        val item = items[position]
        val view = holder.itemView
        // The image loads at a 0.7 size multiplier with no animation, and a group without memories
        // loads a null model.
        Glide.with(view.findViewById<AppCompatImageView>(R.id.image).context)
            .load(item.second.firstOrNull()?.photo)
            .sizeMultiplier(0.7f)
            .dontAnimate()
            .into(view.findViewById<AppCompatImageView>(R.id.image))

        // The first memory's isFavorite alone picks between the filled and empty heart drawables.
        if (item.second.firstOrNull()?.isFavorite!!) {
            view.findViewById<AppCompatImageView>(com.galleryphoto.gallery.R.id.imageFavorite)
                .setImageResource(R.drawable.ic_favorite)
        } else view.findViewById<AppCompatImageView>(com.galleryphoto.gallery.R.id.imageFavorite)
            .setImageResource(R.drawable.ic_un_favorite)
        view.findViewById<AppCompatTextView>(com.galleryphoto.gallery.R.id.textLocationMemories).text =
            item.second.firstOrNull()?.title
        view.findViewById<AppCompatTextView>(com.galleryphoto.gallery.R.id.textDateMemories).text =
            item.second.firstOrNull()?.description

        // A row tap passes item.second, the full memory list, to onItemClick.
        ViewTintUtils.setSafeClickListener(view, MemoriesClickAction(this, item))

        // The more button goes through DebouncedClickListener with 300L, then to onActionClick
        // with the whole group.
        view.findViewById<AppCompatImageView>(com.galleryphoto.gallery.R.id.imageMore)
            .setOnClickListener(DebouncedClickListener(300L, MemoriesMoreClickAction(this, item)))

        // An empty group or an unset onToggleClick makes the heart tap do nothing.
        view.findViewById<AppCompatImageView>(com.galleryphoto.gallery.R.id.imageFavorite)
            .setOnClickListener { item.second.firstOrNull()?.let { onToggleClick?.invoke(it) } }
    }

}

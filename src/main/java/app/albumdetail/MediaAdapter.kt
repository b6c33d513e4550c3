/*
 * Binds ListItem entries to photo grid cells. Only Medium items get a thumbnail, loaded with Glide
 * at 0.6 size, plus favourite, check and duration overlays, and a debounced click routed to
 * ItemClickAction. Selection state is spread over selectionMode, selectedItems (keyed by
 * position), mediaItems and selectedPositions. clearSelection empties all four and redraws, so
 * callers that want to keep selecting must set selectionMode again afterwards.
 */
package app.albumdetail

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.dispatch.ViewTintUtils
import app.media.formatDuration
import app.model.ListItem
import com.bumptech.glide.Glide
import com.lanbetec.gallery_ios.domain.model.Medium
import com.galleryphoto.gallery.R

class MediaAdapter(
    val context: Context,
) : DiffAdapter<ListItem>() {

    private val dp80 by lazy(Dp80Provider(this))
    private val dp1Point5 by lazy(Dp1Point5Provider(this))
    /**
     * Keyed by adapter position. onBindViewHolder reads it to show both the check mark and the
     * viewHolder overlay.
     */
    val selectedItems = SparseBooleanArray()
    var onSelectionChanged: ((selectedItems: SparseBooleanArray, itemCount: Int, medium: Medium) -> Unit)? = null
    var selectionMode = false
    val mediaItems = arrayListOf<Medium>()
    val selectedPositions = arrayListOf<Int>()

    /**
     * Clears every piece of selection state and redraws all rows, so check overlays disappear at
     * once.
     */
    fun clearSelection() {
        selectionMode = false
        selectedPositions.clear()
        mediaItems.clear()
        selectedItems.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val springHolder = holder as SpringViewHolder
        val itemMedia = items.getOrNull(position)
        // Rows whose item is not a Medium are left as inflated, with no image, overlays or click
        // handler.
        if (itemMedia is Medium) {
            Glide.with(context).load(itemMedia.fullPath).sizeMultiplier(0.6f).dontAnimate().centerCrop()
                .into(springHolder.itemView.findViewById<AppCompatImageView>(R.id.image))
            val item = items[springHolder.absoluteAdapterPosition]
            holder.itemView.findViewById<AppCompatImageView>(R.id.imageFavorite).visibility = if (itemMedia.isFavorite) View.VISIBLE else View.GONE
            holder.itemView.findViewById<AppCompatImageView>(R.id.imageCheck).visibility = if (selectedItems.get(springHolder.adapterPosition, false)) View.VISIBLE else View.GONE
            holder.itemView.findViewById<View>(R.id.viewHolder).visibility = if (selectedItems.get(springHolder.adapterPosition, false)) View.VISIBLE else View.GONE
            val isVideo = itemMedia.isVideo()
            if (isVideo) holder.itemView.findViewById<AppCompatTextView>(R.id.tvTime).text = formatDuration(itemMedia.videoDuration)
            // the duration label is shown only for videos
            val timeView: AppCompatTextView? = holder.itemView.findViewById(R.id.tvTime)
            // Visibility is set on every bind, so a recycled cell that last held a video hides its
            // old duration label.
            timeView?.isVisible = isVideo
            // Taps closer together than SAFE_CLICK_INTERVAL_MS are dropped. The rest go to
            // ItemClickAction with this adapter, the holder, the medium and the bound position.
            holder.itemView.setOnClickListener(ViewTintUtils.DebouncedClickListener(ViewTintUtils.SAFE_CLICK_INTERVAL_MS, ItemClickAction(this, springHolder, itemMedia, position)))
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpringViewHolder =
        SpringViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false))
}

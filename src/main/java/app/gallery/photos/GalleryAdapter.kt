/*
 * Shows Medium items as photo grid cells and tracks which cells are selected. Binding loads each
 * thumbnail through Glide, shows a duration label for videos and a favorite badge, and installs a
 * click handler. In selection mode a click toggles the item in selectedPositions, selectedMedia
 * and selectedIndices together, then notifies itemClickListener and rebinds every cell; otherwise
 * it only notifies the listener. clearSelection empties all three structures and rebinds.
 */
package app.gallery.photos

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.dispatch.DebouncedClickListener
import app.media.formatDuration
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium

class GalleryAdapter(val context: Context) : DiffAdapter<Medium>() {
	var selectionMode = false
	var itemClickListener: ((Int, Medium) -> Unit)? = null
	/**
	 * 80dp converted to pixels on first use; at density 2.0 this gives 160px.
	 */
	val thumbnailSize by lazy {
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, context.resources.displayMetrics)
	}
	val dividerSize by lazy {
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, context.resources.displayMetrics)
	}
	val selectedPositions = SparseBooleanArray()
	val selectedMedia = ArrayList<Medium>()
	val selectedIndices = ArrayList<Int>()

	@SuppressLint("NotifyDataSetChanged")
	fun clearSelection() {
		selectedPositions.clear()
		selectedMedia.clear()
		selectedIndices.clear()
		notifyDataSetChanged()
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val springViewHolder = holder as SpringViewHolder
		// An out-of-range position yields null, and the cell is then left exactly as it was.
		val item = items.getOrNull(position)

		if (item != null) {
			holder.itemView.findViewById<AppCompatImageView>(R.id.imageCheck).visibility =
				if (selectedPositions.get(holder.adapterPosition, false)) View.VISIBLE else View.GONE

			holder.itemView.findViewById<View>(R.id.viewHolder).visibility =
				if (selectedPositions.get(holder.adapterPosition, false)) View.VISIBLE else View.GONE

			// Loads at half the target view size, with no transition animation.
			com.bumptech.glide.Glide.with(context).asBitmap().load(item.fullPath).transition(com.bumptech.glide.GenericTransitionOptions.withNoTransition()).sizeMultiplier(0.5f).dontAnimate().centerCrop().into(
				holder.itemView.findViewById<AppCompatImageView>(R.id.image)
			)

			val isVideo = item.isVideo()
			if (isVideo) {
				holder.itemView.findViewById<AppCompatTextView>(R.id.tvTime).text =
					formatDuration(item.videoDuration)
			}
			// Visibility is set on every bind so a recycled cell never keeps a video label from an
			// earlier item.
			holder.itemView.findViewById<AppCompatTextView>(R.id.tvTime).visibility = if (isVideo) View.VISIBLE else View.GONE

			holder.itemView.findViewById<AppCompatImageView>(R.id.imageFavorite).visibility = if(item.isFavorite) View.VISIBLE else View.GONE


			holder.itemView.setOnClickListener(
				DebouncedClickListener(500L) {
					if (selectionMode) {
						if (selectedPositions.get(holder.adapterPosition, false)) {
							selectedPositions.put(holder.adapterPosition, false)
						} else {
							selectedPositions.put(holder.adapterPosition, true)
						}
						// Membership uses Medium equality, while position is the value captured
						// when this cell was bound.
						if (selectedMedia.contains(item)) {
							selectedMedia.remove(item)
							// On a list of Int this removes the value position, not the element at
							// that index.
							selectedIndices.remove(position)
						} else {
							selectedMedia.add(item)
							selectedIndices.add(position)
						}
						itemClickListener?.invoke(position, item)
						// Rebinds every cell so check marks and overlays match the new selection.
						notifyDataSetChanged()
					} else {
						itemClickListener?.invoke(position, item)
					}
				})

		}

	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false)
		return SpringViewHolder(view)
	}
}

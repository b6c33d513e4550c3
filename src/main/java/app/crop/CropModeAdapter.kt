/*
 * Shows the crop modes from the editor state in a recycler list and marks one of them as selected.
 * The selected mode's row swaps its icon for its numeric progress, while every other row shows
 * only its icon. Changing the mode or a progress value takes effect only when the rows are bound
 * again.
 */
package app.crop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.di.EditorState
import com.lanbetec.gallery_ios.common.widget.LsTextView
import com.galleryphoto.gallery.R

class CropModeAdapter(
    configApp: EditorState,
) : DiffAdapter<CropMode>() {

    /**
     * Starts as Rotate; assigning a new mode does not rebind any row by itself.
     */
    var mode: CropMode

    init {
        submitList(configApp.rotations)
        mode = CropMode.Rotate
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The selected mode shows its progress value instead of its icon
        holder.itemView.findViewById<AppCompatImageView>(R.id.imageIcon).isVisible = mode != item
        holder.itemView.findViewById<LsTextView>(R.id.textProgress).isVisible = mode == item
        holder.itemView.findViewById<AppCompatImageView>(R.id.imageIcon).setImageResource(item.iconRes)
        holder.itemView.findViewById<LsTextView>(R.id.textProgress).text = "${item.progress}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_crop, parent, false))
}

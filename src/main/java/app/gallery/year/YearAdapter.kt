/*
 * Binds year groups, each a label with its media, to grid cells. Each cell shows the first
 * medium's file as a half-size Glide thumbnail and the label as text. A click reports that first
 * medium's id through listener, which a caller sets.
 */
package app.gallery.year

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import android.widget.ImageView
import android.widget.TextView
import app.dispatch.setClickAction
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanbetec.gallery_ios.domain.model.Medium
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import java.io.File

class YearAdapter : DiffAdapter<Pair<String, List<Medium>>>() {

    /**
     * Stays null until set; while null, clicks do nothing.
     */
    var listener: ((Long) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as SpringViewHolder
        val thumbnailItem = items[position]
        val itemView = item.itemView
        // An empty group makes the path the text null, so Glide gets a file named null.
        val img_year_photo = itemView.findViewById<ImageView>(R.id.img_year_photo)
        // Load the first photo of the year as thumbnail
        Glide.with(img_year_photo.context)
            .asDrawable()
            .load(File(thumbnailItem
                .second.firstOrNull()?.path.toString()))
            .transition(GenericTransitionOptions.withNoTransition())
            .sizeMultiplier(0.5f)
            .dontAnimate()
            .dontTransform()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(img_year_photo)
        itemView.findViewById<TextView>(R.id.tvYear).text = thumbnailItem.first
        itemView.setClickAction {
            // Throws NullPointerException through !! if the group holds no media and a listener is
            // set.
            this@YearAdapter.listener?.invoke(
                thumbnailItem.second
                    .firstOrNull()?.id!!
            )
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The value is the inflated row view; attachToRoot is false so RecyclerView adds it
        // itself.
        val inflater = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_year_photo, parent, false)
        return SpringViewHolder(inflater)
    }

}

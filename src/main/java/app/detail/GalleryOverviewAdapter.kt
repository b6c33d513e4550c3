/*
 * Binds media to the thumbnail strip beside the detail pager. Each row loads the file at the
 * medium's fullPath with Glide and shows or hides a play icon by media type. Taps are reported
 * through OverviewClickListener, which is built from this adapter, the row position and the
 * medium. The rows come from DiffAdapter's items.
 */
package app.detail

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.data.MediaFetcher
import app.tasks.ViewHelpers
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import java.io.File

class GalleryOverviewAdapter : DiffAdapter<Medium>() {
    var onItemClickListener: ((Int, Medium) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val springViewHolder = (holder as SpringViewHolder)
        // getOrNull gives null for a position past the end of items, and the is-check then skips
        // binding, leaving the row as it was.
        val medium = items.getOrNull(position)
        if (medium is Medium) {
            springViewHolder.itemView.apply {
                Glide.with(findViewById<AppCompatImageView>(R.id.imgOverView).context).load(File(medium.fullPath))
                    .into(findViewById<AppCompatImageView>(R.id.imgOverView))
                // type 1 hides the play icon, type 2 shows it
                when (medium.type) {
                    // A type matching neither constant leaves playVideo at whatever visibility the
                    // recycled view last had.
                    MediaFetcher.TYPE_IMAGES -> {
                        findViewById<AppCompatImageView>(R.id.playVideo).visibility = View.GONE
                    }
                    MediaFetcher.TYPE_VIDEOS -> {
                        findViewById<AppCompatImageView>(R.id.playVideo).visibility = View.VISIBLE
                    }
                }
                // A new listener is set on every bind, replacing the one left from the view's
                // previous row and capturing the position as it is now.
                setOnClickListener(
                    OverviewClickListener(
                        this@GalleryOverviewAdapter,
                        position,
                        medium
                    ),
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpringViewHolder(
            ViewHelpers.createView(parent, "parent", R.layout.item_over_view_detail, parent, false)
        )
    }
}

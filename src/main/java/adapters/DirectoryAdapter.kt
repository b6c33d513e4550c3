/*
 * Binds the album list: each row is inflated from the album layout, Glide loads the album's
 * thumbnail centre-cropped into the image view, and the name and media count fill two text views.
 * Taps go to onItemClick, which the owning screen sets; while it is null a tap does nothing.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Directory

/**
 * Album row: cover, name and count; a tap reports the album.
 */
class DirectoryAdapter : DiffAdapter<Directory>() {

    var onItemClick: ((Directory) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cdo_album, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val directory = items[position]
        with(holder.itemView) {
            Glide.with(context).load(directory.thumbnail).centerCrop().into(findViewById<ImageView>(R.id.imageThumb))
            findViewById<TextView>(R.id.textName).text = directory.name
            findViewById<TextView>(R.id.textCount).text = directory.mediaCount.toString()
            // The listener captures the Directory bound here and is replaced on every bind, so a
            // recycled row always reports the album it shows now.
            setOnClickListener { onItemClick?.invoke(directory) }
        }
    }
}

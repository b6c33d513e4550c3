/*
 * Binds each Directory to a row of the item_directory layout: the name, the media count as text,
 * and a cover that Glide loads from the thumbnail file. The whole list is replaced through setData
 * (setItems is the same call), which redraws every row. Click handling reads itemClickListener at
 * tap time.
 */
package app.directories

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.SpringViewHolder
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Directory
import java.io.File

/**
 * Album rows: cover, name and media count. A tap hands the album to itemClickListener.
 * inSheet marks the copy shown in the add-photo sheet of an in-app album.
 */
class FeaturedAdapter(val inSheet: Boolean) : RecyclerView.Adapter<SpringViewHolder>() {
    var items: List<Directory> = emptyList()
        private set

    var itemClickListener: ((Directory) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<Directory>) {
        items = list
        // There is no diffing, so every visible row is rebound even when only one album changed.
        notifyDataSetChanged()
    }

    fun setItems(list: List<Directory>) = setData(list)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpringViewHolder =
        SpringViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_directory, parent, false))

    override fun onBindViewHolder(holder: SpringViewHolder, position: Int) {
        val directory = items[position]
        val view = holder.itemView
        view.findViewById<AppCompatTextView>(R.id.textDirectoryName).text = directory.name
        view.findViewById<AppCompatTextView>(R.id.textDirectoryCount).text = directory.mediaCount.toString()
        val cover = view.findViewById<AppCompatImageView>(R.id.imageDirectory)
        // An empty thumbnail path shows the placeholder without a Glide request.
        if (directory.thumbnail.isEmpty()) {
            cover.setImageResource(R.drawable.albums_cover_placeholder)
        } else {
            Glide.with(view).load(File(directory.thumbnail)).placeholder(R.drawable.albums_cover_placeholder).centerCrop().into(cover)
        }
        // The listener is read when the tap happens, so it can be set or cleared after binding;
        // while it is null, taps are ignored.
        view.setOnClickListener { itemClickListener?.invoke(directory) }
    }
}

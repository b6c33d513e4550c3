/*
 * Binds each resolved share target to a row showing its application icon and reports a tap on the
 * row through onAppClick; the items come from the DiffAdapter base.
 */
package app.share

import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import com.bumptech.glide.Glide
import com.lanbetec.gallery_ios.common.App
import com.galleryphoto.gallery.R

class AppShareAdapter : DiffAdapter<ResolveInfo>() {

    /**
     * While null, taps on a row do nothing.
     */
    var onAppClick: ((ResolveInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_share_app, parent, false)
        return SpringViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val resolveInfo = items[position]
        // The icon is loaded during binding, on the main thread, through the app-wide package
        // manager, then handed to Glide as a drawable.
        val icon = resolveInfo.activityInfo.applicationInfo.loadIcon(App.instance.packageManager)

        holder.itemView.apply {
            Glide.with(findViewById<AppCompatImageView>(R.id.imgApp))
                .load(icon)
                .into(findViewById<AppCompatImageView>(R.id.imgApp))
            setOnClickListener {
                onAppClick?.invoke(resolveInfo)
            }
        }
    }
}

/*
 * Binds each grouped pair of day-start key and media to a row from item_list_month_photo held in a
 * SpringViewHolder. Only the group's first medium is shown, as a thumbnail and date texts. The
 * bind step also compares each item with the one before it to decide whether the month header
 * appears. Clicks report that first medium's id through listener, which the owner sets.
 */
package app.gallery.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.dispatch.formatMonthYear
import app.dispatch.setClickAction
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium

class MonthAdapter : DiffAdapter<Pair<Long, List<Medium>>>() {

    // Receives the id of the item's first medium when the item is clicked
    var listener: ((Long) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_list_month_photo, parent, false)
        return SpringViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SpringViewHolder) {
            val item = items[position]

            // The month header shows only when this item's month-year differs from the previous
            // item's, so a run of the same month gets one header. Position 0 always shows it, also
            // in a recycled holder that hid it.
            if (position > 0) {
                val previous = items[position - 1]
                // If formatMonthYear gives the same text for positions 0 and 1 and different text
                // at 2, the header shows at 0 and 2 and is hidden at 1.
                itemView.findViewById<LinearLayoutCompat>(R.id.viewMonth).visibility =
                    if (formatMonthYear(previous.first) != formatMonthYear(item.first)) View.VISIBLE
                    else View.GONE
            } else {
                itemView.findViewById<LinearLayoutCompat>(R.id.viewMonth).visibility = View.VISIBLE
            }

            val medium = item.second.firstOrNull()
            // Glide decodes the first medium's file as a bitmap at 0.6 of the target size, with no
            // transition or animation, and caches both source and result on disk.
            Glide.with(itemView.findViewById<AppCompatImageView>(R.id.img_year_photo).context)
                .asBitmap()
                .load(medium?.fullPath.toString())
                .sizeMultiplier(0.6f)
                .transition(GenericTransitionOptions.withNoTransition())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .fitCenter()
                .into(itemView.findViewById<AppCompatImageView>(R.id.img_year_photo))

            // Holds the full day-month-year date of the first medium, or null text when the group
            // is empty.
            itemView.findViewById<AppCompatTextView>(R.id.tvYear).text =
                medium?.formatDateTaken("dd MMM yyyy")

            val day = medium?.formatDateTaken("MMM")
            val month = medium?.formatDateTaken("yyyy")

            // Shows the MMM-formatted text in black, a space, then the yyyy text in grey, both
            // taken from the same medium.
            val spannable = buildSpannedString {
                color(ContextCompat.getColor(itemView.context, R.color.black)) {
                    append(day)
                }
                append(" ")
                color(ContextCompat.getColor(itemView.context, R.color.grey)) {
                    append(month)
                }
            }

            itemView.findViewById<AppCompatTextView>(R.id.month).text = spannable

            // The listener is read when the click happens, so setting it after binding still takes
            // effect; an empty group or a null id sends nothing.
            itemView.setClickAction {
                item.second.firstOrNull()?.id?.let { clickedId ->
                    // Call the callback property
                    listener?.invoke(clickedId)
                }
            }
        }
    }
}

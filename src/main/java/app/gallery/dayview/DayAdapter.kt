/*
 * Binds each day group, a label paired with its media, to an item_day row that shows up to three
 * images and a "+ n" count. The group's last medium is the main image. When a group has more than
 * three media, the two media just before it fill the side previews. Taps go through four nullable
 * callbacks that the host sets; while a callback is unset, ?.invoke makes that tap do nothing.
 */
package app.gallery.dayview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.DiffAdapter
import app.base.SpringViewHolder
import app.dispatch.step
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import android.widget.ImageView
import android.widget.TextView
import java.io.File

class DayAdapter(): DiffAdapter<Pair<String, List<Medium>>>() {

    var onMediumClick: ((Medium) -> Unit)? = null
    var onSecondPreviewClick: ((Medium) -> Unit)? = null
    /**
     * Receives the id of the day's last medium, not a count.
     */
    var onCountClick: ((Long) -> Unit)? = null
    var onThirdPreviewClick: ((Medium) -> Unit)? = null

    val days get() = items

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val day = holder as SpringViewHolder
        val day1 = items[position]

        day.itemView.apply {
            val imgDay1 = findViewById<ImageView>(R.id.imgDay1)
            val imgDay2 = findViewById<ImageView>(R.id.imgDay2)
            val imgDay3 = findViewById<ImageView>(R.id.imgDay3)
            val tvDateDay = findViewById<TextView>(R.id.tvDateDay)
            val moreDay = findViewById<TextView>(R.id.moreDay)
            // The main image is the group's last medium, loaded as a bitmap at half the view's
            // size with no transition.
            Glide.with(imgDay1.context)
                .asBitmap()
                .load(day1.second.lastOrNull()?.fullPath.toString())
                .transition(GenericTransitionOptions.withNoTransition())
                .sizeMultiplier(0.5f)
                .dontAnimate()
                .centerCrop()
                .into(imgDay1)

            tvDateDay.text = day1.first

            val size = day1.second.size
            // Every branch sets the visibility of all three extra views, because a recycled holder
            // would otherwise keep the previous day's layout.
            when {
                size in 2..3 -> {
                    //main img with a counter of the others
                    moreDay.visibility = View.VISIBLE
                    // With 3 media this shows "+ 2", which counts everything except the main
                    // image.
                    moreDay.text = "+ ${day1.second.size - 1}"
                    imgDay2.visibility = View.GONE
                    imgDay3.visibility = View.GONE
                }

                size > 3 -> {
                    //main img with two others
                    moreDay.visibility = View.VISIBLE
                    // The two previews are already visible, so 5 media show "+ 2" for the two
                    // media not pictured.
                    moreDay.text = "+ ${day1.second.size - 3}"
                    imgDay2.visibility = View.VISIBLE
                    imgDay3.visibility = View.VISIBLE
                    // Load two preview items
                    Glide.with(imgDay2.context)
                        .load(File(day1.second[size - 2].fullPath))
                        .sizeMultiplier(0.6f)
                        .into(imgDay2)
                    // With 5 media, the main image is index 4, imgDay2 shows index 3 and imgDay3
                    // shows index 2.
                    Glide.with(imgDay3.context)
                        .load(File(day1.second[size - 3].fullPath))
                        .sizeMultiplier(0.6f)
                        .into(imgDay3)
                }

                else -> {
                    //only main img
                    moreDay.visibility = View.GONE
                    imgDay2.visibility = View.GONE
                    imgDay3.visibility = View.GONE
                }
            }

            moreDay.step {
                onCountClick?.invoke(day1.second.lastOrNull()?.id!!)
            }

            imgDay1.step {
                onMediumClick?.invoke(day1.second.lastOrNull()!!)
            }

            // Preview taps look up the same size - 2 and size - 3 indices that the previews were
            // loaded from.
            imgDay2.step {
                onSecondPreviewClick?.invoke(day1.second[day1.second.size - 2])
            }

            imgDay3.step {
                onThirdPreviewClick?.invoke(day1.second[day1.second.size - 3])
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every row uses item_day, and viewType is ignored.
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_day, parent, false)
        return SpringViewHolder(inflater)
    }
}

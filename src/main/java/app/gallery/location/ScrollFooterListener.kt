/*
 * Fades the count label in over 200 ms when the scroll state changes and the list can no longer
 * scroll down. Otherwise it fades the label out over 100 ms.
 */
package app.gallery.location

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity

class ScrollFooterListener (private val activity : LocationActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!recyclerView.canScrollVertically(1)) {
            activity.findViewById<AppCompatTextView>(R.id.count).also { it.animate().alpha(1f).setDuration(200).start() }
        } else {
            activity.findViewById<AppCompatTextView>(R.id.count).also { it.animate().alpha(0f).setDuration(100).start() }
        }
    }
}

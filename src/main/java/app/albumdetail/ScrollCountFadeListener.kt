/*
 * Fades the count label in over 200 ms once the list cannot scroll further down, and out over 100
 * ms otherwise.
 */
package app.albumdetail

import androidx.recyclerview.widget.RecyclerView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity

class ScrollCountFadeListener(
    private val activity: DetailMediaTypeActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Runs only on scroll-state changes, not on each scrolled pixel; canScrollVertically(1) is
        // false at the bottom of the list.
        if (!recyclerView.canScrollVertically(1)) {
            activity.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.count).animate().alpha(1f)
                .setDuration(200L).start()
        } else {
            activity.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.count).animate().alpha(0f)
                .setDuration(100L).start()
        }
    }
}

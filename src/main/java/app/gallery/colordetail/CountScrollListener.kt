/*
 * Fades the count label in over 200 ms when the list can no longer scroll down and fades it out
 * over 100 ms otherwise, checked each time the scroll state changes.
 */
package app.gallery.colordetail

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity
import com.galleryphoto.gallery.R

class CountScrollListener(
    private val activity: ColorPhotoDetailActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!recyclerView.canScrollVertically(1)) {
            (activity.findCachedViewById(R.id.count) as AppCompatTextView).animate().alpha(1f).setDuration(200)
                .start()
        } else {
            (activity.findCachedViewById(R.id.count) as AppCompatTextView).animate().alpha(0f).setDuration(100)
                .start()
        }
    }
}

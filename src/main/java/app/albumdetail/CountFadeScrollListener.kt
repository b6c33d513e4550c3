/*
 * Fades the item-count label in when the list is scrolled to its bottom and out otherwise,
 * re-checked on each scroll-state change.
 */
package app.albumdetail

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class CountFadeScrollListener(
    val activity: AlbumDetailActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Ẩn/hiện text số lượng theo cuộn
        val textCount = activity.findCachedViewById(R.id.count) as AppCompatTextView
        // canScrollVertically(1) is false only when nothing lies below, so reaching the end shows
        // the label over 200 ms.
        if (!recyclerView.canScrollVertically(1)) {
            textCount.animate().alpha(1f).setDuration(200).start()
        } else {
            textCount.animate().alpha(0f).setDuration(100).start()
        }
    }
}

/*
 * Binds one adapter position and its medium when created, so each thumbnail view needs its own
 * listener. If the adapter has no listener set, taps are ignored.
 */
package app.detail

import android.view.View
import com.lanbetec.gallery_ios.domain.model.Medium

/**
 * A tap on a thumbnail reports its position and medium to the adapter's listener.
 */
class OverviewClickListener(
    private val adapter: GalleryOverviewAdapter,
    private val position: Int,
    private val medium: Medium
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onItemClickListener?.invoke(position, medium)
    }
}

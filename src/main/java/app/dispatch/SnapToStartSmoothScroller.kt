/*
 * A smooth scroller that ends with the target item's top edge at the list's top edge.
 */
package app.dispatch

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapToStartSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Always snaps the target to the start, whatever the layout state.
     */
    override fun getVerticalSnapPreference() = SNAP_TO_START
}

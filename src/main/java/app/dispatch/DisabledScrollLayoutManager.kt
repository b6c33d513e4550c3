package app.dispatch

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class DisabledScrollLayoutManager(context: Context) : LinearSmoothScroller(context) {
    /**
     * Always returns -1, whatever the layout state.
     */
    override fun getVerticalSnapPreference() = -1
}

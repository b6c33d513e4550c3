package app.dispatch

import android.content.Context
import androidx.recyclerview.widget.w_2

class DisabledScrollLayoutManager(context: Context) : w_2(context) {
    /**
     * Always returns -1, whatever the layout state.
     */
    override fun l() = -1
}

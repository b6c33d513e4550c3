/*
 * Uses the elapsed-realtime clock, which changes to the wall clock do not move.
 */
package app.dispatch

import android.os.SystemClock
import android.view.View

/**
 * Click listener that runs [action] for a click, then ignores further clicks until
 * [intervalMs] milliseconds have passed.
 */
open class DebouncedClickListener(private val intervalMs: Long, private val action: () -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click has been accepted yet. At 500 ms, clicks at 1000, 1300 and 1600 run,
        // skip and run, because a skipped click leaves lastClickTime unchanged.
        if (lastClickTime != 0L && now - lastClickTime < intervalMs) return
        lastClickTime = now
        action()
    }
}

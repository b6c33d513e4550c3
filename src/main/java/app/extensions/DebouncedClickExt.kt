package app.extensions

import android.view.View
import app.dispatch.ViewTintUtils

/**
 * A click listener that ignores taps coming within intervalMs of the last accepted one.
 */
fun View.setDebouncedClick(intervalMs: Long, action: () -> Unit) = ViewTintUtils.setDebouncedClick(this, intervalMs, action)

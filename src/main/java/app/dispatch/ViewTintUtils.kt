/*
 * Central click and tint code: every click helper ends in setOnClick or setDebouncedClick, and the
 * safe variant fixes the interval at SAFE_CLICK_INTERVAL_MS. Several methods are aliases for
 * callers that use other names.
 */
package app.dispatch

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/**
 * Click and tint helpers for views, with Java-friendly static forms.
 */
object ViewTintUtils {
    /** Window in which repeated taps on a "safe" click are ignored. */
    const val SAFE_CLICK_INTERVAL_MS = 500L

    /**
     * Lets callers name the listener through ViewTintUtils; all of the debounce logic belongs to
     * the parent class.
     */
    class DebouncedClickListener(intervalMs: Long, action: () -> Unit) :
        app.dispatch.DebouncedClickListener(intervalMs, action)

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }

    @JvmStatic
    fun setOnClickAction(view: View, action: () -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setClickAction(view: View, action: () -> Unit) = setOnClick(view, action)

    @JvmStatic
    fun setDebouncedClick(view: View, intervalMs: Long, action: () -> Unit) {
        // A new listener is made on every call, so setting the click again on a view, for example
        // on rebind, starts a fresh debounce window.
        view.setOnClickListener(DebouncedClickListener(intervalMs, action))
    }

    @JvmStatic
    fun setSafeClickListener(view: View, action: () -> Unit) =
        setDebouncedClick(view, SAFE_CLICK_INTERVAL_MS, action)

    /** Tints the image of [view] with [color]. */
    @JvmStatic
    fun tint(view: ImageView, color: Int) {
        // One colour is used for every view state, so pressed and disabled look the same.
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
    }

    @JvmStatic
    fun applyTint(view: ImageView, color: Int) = tint(view, color)

    /** Paints the image of [view] in [color], keeping its shape (alpha). */
    @JvmStatic
    fun applyColorFilter(view: ImageView, color: Int) {
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

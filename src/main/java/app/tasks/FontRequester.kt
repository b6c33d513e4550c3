/*
 * Loads a font resource asynchronously and turns ResourcesCompat's callbacks into onSuccess and
 * onFailed.
 */
package app.tasks

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource through androidx's ResourcesCompat and reports it on the main thread.
 */
object FontRequester {
    abstract class FontCallback : ResourcesCompat.FontCallback() {
        abstract fun onSuccess(typeface: Typeface)

        abstract fun onFailed(reason: Int)

        /**
         * The platform callbacks forward one to one, so subclasses implement only onSuccess and
         * onFailed.
         */
        override fun onFontRetrieved(typeface: Typeface) = onSuccess(typeface)

        override fun onFontRetrievalFailed(reason: Int) = onFailed(reason)
    }

    @JvmStatic
    fun requestFont(context: Context, @FontRes id: Int, callback: FontCallback) {
        // The main-looper Handler makes both callbacks run on the main thread, whichever thread
        // calls requestFont.
        ResourcesCompat.getFont(context, id, callback, Handler(Looper.getMainLooper()))
    }
}

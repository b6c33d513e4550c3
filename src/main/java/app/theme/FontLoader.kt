/*
 * Loads the lato font asynchronously, and the callback runs on the UI thread because the handler
 * is null. Callers that find typeface still null queue actions in pendingActions. These are run
 * with the font and then cleared once it arrives. On failure the error is only logged and queued
 * actions stay pending.
 */
package app.theme

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.galleryphoto.gallery.R

class FontLoader(context: Context) {
    var typeface: Typeface? = null

    val pendingActions = ArrayList<(Typeface) -> Unit>()

    init {
        ResourcesCompat.getFont(context, R.font.lato, object : ResourcesCompat.FontCallback() {
            override fun onFontRetrieved(typeface: Typeface) {
                this@FontLoader.typeface = typeface
                pendingActions.forEach { action ->
                    this@FontLoader.typeface?.let { action(it) }
                }
                pendingActions.clear()
            }

            override fun onFontRetrievalFailed(reason: Int) {
                Log.e("FontLoader", "Font retrieval failed: $reason")
            }
        }, null)
    }
}

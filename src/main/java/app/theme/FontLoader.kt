package app.theme

import android.content.Context
import android.graphics.Typeface
import app.tasks2.FontRequester
import com.galleryphoto.gallery.R

internal class FontLoader(context: Context) {
    var typeface: Typeface? = null

    /**
     * Actions queued while the font is still loading; each runs once with the loaded typeface,
     * then the list is cleared.
     */
    val pendingActions = ArrayList<(Typeface) -> Unit>()

    init {
        FontRequester.requestFont(context, R.font.lato, object : FontRequester.FontCallback() {
            override fun onSuccess(typeface: Typeface) {
                this@FontLoader.typeface = typeface
                pendingActions.forEach { action ->
                    this@FontLoader.typeface?.let { action(it) }
                }
                pendingActions.clear()
            }

            // On failure the typeface stays null, and queued actions are neither run nor cleared.
            override fun onFailed(reason: Int) {
                rf.a_2.a.a("Font retrieval failed: $reason")
            }
        })
    }
}

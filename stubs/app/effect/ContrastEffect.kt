/* Stand-in for the photo-filters contrast sub-filter (see Effect.kt): spreads the channels around mid-grey. */
package app.effect

import android.graphics.Bitmap

class ContrastEffect(private val contrast: Float) : Effect {
    private fun stretch(c: Int) = ((c - 128) * contrast + 128).toInt()

    override fun process(bitmap: Bitmap) = bitmap.mapPixels { _, _, r, g, b ->
        rgb(stretch(r), stretch(g), stretch(b))
    }
}

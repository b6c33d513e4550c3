/*
 * Stand-in for the photo-filters colour-overlay sub-filter with its fixed values (see Effect.kt):
 * a warm overlay that adds to red and green.
 */
package app.effect

import android.graphics.Bitmap

class FixedEffect : Effect {
    override fun process(bitmap: Bitmap) = bitmap.mapPixels { _, _, r, g, b ->
        rgb(r + DEPTH * 2 / 10, g + DEPTH * 2 / 10, b)
    }

    companion object {
        private const val DEPTH = 100
    }
}

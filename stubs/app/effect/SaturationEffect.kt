/*
 * Stand-in for the photo-filters saturation sub-filter (see Effect.kt): scales each pixel's
 * distance from its grey by the level; a level of 0 or below gives grey.
 */
package app.effect

import android.graphics.Bitmap

class SaturationEffect(level: Float) : Effect {
    private val factor = level.coerceAtLeast(0.0f)

    override fun process(bitmap: Bitmap) = bitmap.mapPixels { _, _, r, g, b ->
        val grey = 0.299f * r + 0.587f * g + 0.114f * b
        rgb(
            (grey + (r - grey) * factor).toInt(),
            (grey + (g - grey) * factor).toInt(),
            (grey + (b - grey) * factor).toInt()
        )
    }
}

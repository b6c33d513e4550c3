/*
 * Stand-in for the photo-filters vignette sub-filter (see Effect.kt): darkens towards the corners,
 * by up to alpha/255 at the corners.
 */
package app.effect

import android.content.Context
import android.graphics.Bitmap

/**
 * context is unused here; the library loads its vignette drawable through it.
 */
class VignetteEffect(context: Context, private val alpha: Int) : Effect {
    override fun process(bitmap: Bitmap): Bitmap {
        val cx = bitmap.width / 2.0f
        val cy = bitmap.height / 2.0f
        val maxDistance = cx * cx + cy * cy
        val strength = alpha.coerceIn(0, 255) / 255.0f
        return bitmap.mapPixels { x, y, r, g, b ->
            val distance = ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / maxDistance
            val keep = 1.0f - strength * distance
            rgb((r * keep).toInt(), (g * keep).toInt(), (b * keep).toInt())
        }
    }
}

/* Stand-in for the photo-filters brightness sub-filter (see Effect.kt): adds a level to every channel. */
package app.effect

import android.graphics.Bitmap

class BrightnessEffect(private val brightness: Int) : Effect {
    override fun process(bitmap: Bitmap) = bitmap.mapPixels { _, _, r, g, b ->
        rgb(r + brightness, g + brightness, b + brightness)
    }
}

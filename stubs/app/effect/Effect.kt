/*
 * Stand-ins for the sub-filters of the photo-filters library (not served here; its native image
 * processor cannot load on the JVM): each one changes the pixels of a mutable ARGB bitmap.
 */
package app.effect

import android.graphics.Bitmap

interface Effect {
    fun process(bitmap: Bitmap): Bitmap
}

/** Maps every pixel's red, green and blue through the given function; alpha stays. */
internal inline fun Bitmap.mapPixels(transform: (x: Int, y: Int, r: Int, g: Int, b: Int) -> Int): Bitmap {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    for (i in pixels.indices) {
        val p = pixels[i]
        val rgb = transform(i % width, i / width, (p shr 16) and 0xFF, (p shr 8) and 0xFF, p and 0xFF)
        pixels[i] = (p and 0xFF000000.toInt()) or (rgb and 0x00FFFFFF)
    }
    setPixels(pixels, 0, width, 0, 0, width, height)
    return this
}

internal fun clamp(value: Int) = value.coerceIn(0, 255)

internal fun rgb(r: Int, g: Int, b: Int) = (clamp(r) shl 16) or (clamp(g) shl 8) or clamp(b)

/*
 * Runs as a plain function object and reports through ColorDetector, with one callback per
 * qualifying colour name in HashMap order; an undecodable file yields no callback at all.
 */
package detect

import android.graphics.BitmapFactory
import android.graphics.Color

/**
 * Decodes a small copy of the photo at path, sorts its pixels into named colours and reports every
 * colour that covers at least a fifth of the picture.
 */
class ColorDetectTask(private val detector: ColorDetector, private val path: String) : () -> Unit {

    override fun invoke() {
        // Decodes one sixteenth of each dimension, so a 4000x3200 photo becomes 250x200 pixels.
        val options = BitmapFactory.Options().apply { inSampleSize = 16 }
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return
        val counts = HashMap<String, Int>()
        val hsv = FloatArray(3)
        for (x in 0 until bitmap.width) {
            for (y in 0 until bitmap.height) {
                Color.colorToHSV(bitmap.getPixel(x, y), hsv)
                val name = colorName(hsv)
                counts[name] = (counts[name] ?: 0) + 1
            }
        }
        val total = bitmap.width * bitmap.height
        bitmap.recycle()
        // This tests for a fifth using integers only: with 250x200 = 50000 pixels, a colour needs
        // at least 10000 of them, since 10000*5 = 50000.
        counts.filter { it.value * 5 >= total }.keys.forEach { detector.onColorDetected(it) }
    }

    private fun colorName(hsv: FloatArray): String {
        val (hue, saturation, value) = Triple(hsv[0], hsv[1], hsv[2])
        // Order matters: darkness is checked first, then low saturation, so hue decides only
        // bright, saturated pixels; h=100, s=0.5, v=0.1 is Black.
        return when {
            value < 0.2f -> "Black"
            saturation < 0.15f && value > 0.85f -> "White"
            saturation < 0.15f -> "Gray"
            hue < 15f || hue >= 345f -> "Red"
            hue < 45f -> "Orange"
            hue < 70f -> "Yellow"
            hue < 170f -> "Green"
            hue < 255f -> "Blue"
            hue < 290f -> "Purple"
            else -> "Pink"
        }
    }
}

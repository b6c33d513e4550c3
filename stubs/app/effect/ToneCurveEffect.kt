/*
 * Stand-in for the photo-filters tone-curve sub-filter (see Effect.kt): the first curve maps all
 * three channels, then each channel has its own curve; a null curve leaves its channels as they
 * are. Between knots the curve is a straight line.
 */
package app.effect

import android.graphics.Bitmap
import app.curve.CurvePoint

class ToneCurveEffect(
    rgbKnots: Array<CurvePoint>?,
    redKnots: Array<CurvePoint>?,
    greenKnots: Array<CurvePoint>?,
    blueKnots: Array<CurvePoint>?
) : Effect {
    private val rgbCurve = table(rgbKnots)
    private val redCurve = table(redKnots)
    private val greenCurve = table(greenKnots)
    private val blueCurve = table(blueKnots)

    /**
     * The library fits a Bezier spline through the knots; this table joins them with straight
     * lines instead.
     */
    private fun table(knots: Array<CurvePoint>?): IntArray {
        val table = IntArray(256) { it }
        if (knots == null || knots.isEmpty()) return table
        val sorted = knots.sortedBy { it.x }
        for (x in 0..255) {
            val after = sorted.firstOrNull { it.x >= x } ?: sorted.last()
            val before = sorted.lastOrNull { it.x <= x } ?: sorted.first()
            table[x] = if (after.x == before.x) after.y
            else before.y + (after.y - before.y) * (x - before.x) / (after.x - before.x)
            table[x] = clamp(table[x])
        }
        return table
    }

    override fun process(bitmap: Bitmap) = bitmap.mapPixels { _, _, r, g, b ->
        rgb(redCurve[rgbCurve[r]], greenCurve[rgbCurve[g]], blueCurve[rgbCurve[b]])
    }
}

/*
 * Supplies 1.5 dp converted to pixels with the adapter context's display metrics, recomputed on
 * each call.
 */
package app.albumdetail

import android.util.TypedValue

class Dp1Point5Provider(
    val adapter: MediaAdapter
) : Function0<Float> {
    override fun invoke(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1.5f,
            adapter.context.resources.displayMetrics
        )
    }
}

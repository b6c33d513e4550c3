/*
 * Supplies 80 dp converted to pixels with the adapter context's display metrics, recomputed on
 * every call.
 */
package app.albumdetail

import android.util.TypedValue

class Dp80Provider(
    val adapter: MediaAdapter
) : Function0<Float> {
    override fun invoke(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            80f,
            adapter.context.resources.displayMetrics
        )
    }
}

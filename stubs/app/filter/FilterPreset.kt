/*
 * Stand-in for the filter of the photo-filters library (not served here): a named list of
 * sub-filters applied in order.
 */
package app.filter

import android.graphics.Bitmap
import app.effect.Effect

class FilterPreset() {
    @JvmField
    var name: String = ""

    private val effects = ArrayList<Effect>()

    constructor(name: String) : this() {
        this.name = name
    }

    fun addEffect(effect: Effect) {
        effects.add(effect)
    }

    /** Returns the filtered image: the bitmap itself when it is mutable, else a filtered copy. */
    fun processFilter(bitmap: Bitmap): Bitmap {
        var output = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        for (effect in effects) {
            output = effect.process(output)
        }
        return output
    }
}

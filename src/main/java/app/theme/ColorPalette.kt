/*
 * Reads each entry of the random_colors array resource as a color and throws
 * IllegalArgumentException when an index holds no value. Once all entries are read, it recycles
 * the TypedArray.
 */
package app.theme

import android.content.Context
import com.galleryphoto.gallery.R

class ColorPalette(context: Context) {

    init {
        val typedArray = context.resources.obtainTypedArray(R.array.random_colors)
        val colors = (0 until typedArray.length()).map { index ->
            if (!typedArray.hasValue(index)) {
                throw IllegalArgumentException("Attribute not defined in set.")
            }
            typedArray.getColor(index, 0)
        }
        typedArray.recycle()
    }
}

/*
 * Builds a list of EXIF tag names once, when the companion loads. It reflects over the public
 * String fields of ExifInterface whose names start with TAG_, then drops the dimension and
 * orientation tags.
 */
package app.dispatch

import androidx.exifinterface.media.ExifInterface
import java.lang.reflect.Modifier

class ExifTags {
    companion object {
        @JvmField
        val exifTagNames: List<String> = run {
            val fields =
                ExifInterface::class.java.fields.filter { it.type == String::class.java && (it.modifiers and (Modifier.PUBLIC or Modifier.STATIC or Modifier.FINAL) > 0) && it.name.startsWith("TAG_") }
            val ignoredFields = arrayListOf(
                "ImageLength",
                "ImageWidth",
                "PixelXDimension",
                "PixelYDimension",
                "ThumbnailImageLength",
                "ThumbnailImageWidth",
                "Orientation",
            )
            // get(null) reads each static field's value. distinct keeps one copy when several
            // constants hold the same tag name.
            fields.map { it.get(null) as String }.filter { !ignoredFields.contains(it) }.distinct()
        }
    }
}

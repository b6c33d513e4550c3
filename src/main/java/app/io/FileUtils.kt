/*
 * Copies one file, replacing any existing destination, and reports success by comparing lengths.
 * Errors from the copy itself are thrown as exceptions rather than returned as false.
 */
package app.io

import java.io.File

object FileUtils {
    /**
     * Copies source to destination, creating the destination's folders; true when the copy has
     * the source's length.
     */
    @JvmStatic
    fun copyFile(source: File, destination: File): Boolean {
        destination.parentFile?.mkdirs()
        source.copyTo(destination, overwrite = true)
        return destination.length() == source.length()
    }
}

/*
 * Describes a file or directory. Items are ordered with directories first, then by
 * case-insensitive directory name or file extension.
 */
package app.theme

/**
 * Represents a file or directory.
 */
data class FileDirItem(
    val path: String,
    val name: String = "",
    var isDirectory: Boolean = false,
    var children: Int = 0,
    var size: Long = 0L,
    var modified: Long = 0L,
    var mediaStoreId: Long = 0L
) : Comparable<FileDirItem> {
    override fun compareTo(other: FileDirItem): Int {
        return if (isDirectory && !other.isDirectory) {
            -1
        } else if (!isDirectory && other.isDirectory) {
            1
        } else {
            // Files compare by the lowercased text after the last dot, which is empty when there
            // is no dot. For "b.JPG" vs "c.png", "jpg" < "png" gives a negative result.
            val source = if (isDirectory) name else path.substringAfterLast('.', "")
            val target = if (other.isDirectory) other.name else other.path.substringAfterLast('.', "")
            (source.lowercase()).compareTo(target.lowercase())
        }
    }
}

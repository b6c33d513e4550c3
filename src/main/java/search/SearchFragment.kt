/*
 * Adds only DEFAULT_INDEX, the index GallerySearchFragment passes to MultiTaskListener.
 */
package search

/**
 * The search fragment under the name the click and scroll dispatchers use.
 */
open class SearchFragment : color.ColorFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
}

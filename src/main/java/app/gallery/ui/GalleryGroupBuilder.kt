/*
 * Builds the media list for the memories screen by writing into the fragment's shared
 * displayedItems and monthSections. Favorites that are not trashed and whose file exists with
 * nonzero length are used first. When there are none, one medium per month is taken from all such
 * media instead. Results are appended to displayedItems, and the same list is returned, so
 * repeated runs pile up unless ShowProgressAction clears it first.
 */
package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Medium
import java.io.File

class GalleryGroupBuilder(
    private val gallery: List<Medium>,
    private val fragment: MemoriesFragment
) : () -> ArrayList<Medium> {
    override fun invoke(): ArrayList<Medium> = with(fragment) {
        val medias = gallery.filter { media ->
            media.trashedTs == 0L &&
                    File(media.path).exists() &&
                    File(media.path).length() > 0 &&
                    media.isFavorite
        }
        val mediaAlls = ArrayList(medias)
        // The fallback runs only when no favorite qualifies; the inner medias and mediaAlls shadow
        // the outer ones inside this block.
        if (mediaAlls.isEmpty()) {
            val medias =
                gallery.filter { media -> media.trashedTs == 0L && File(media.path).exists() && File(media.path).length() > 0 }
            val mediaAlls = ArrayList(medias)
            // groupBy keeps keys in first-seen order, so months follow gallery order. Two months
            // holding 3 and 2 media give two sections and two displayed items.
            val sections = mediaAlls.groupBy { it.formatDateTaken("MMM yyyy") }
            monthSections = sections.toList()

            if (monthSections.isNotEmpty()) {
                for ((_, mediaInMonth) in monthSections) {
                    displayedItems.add(mediaInMonth.first())
                }
            }
        }
        // This adds the outer favorites list, which is empty whenever the month fallback ran.
        displayedItems.addAll(mediaAlls)
        return displayedItems
    }
}

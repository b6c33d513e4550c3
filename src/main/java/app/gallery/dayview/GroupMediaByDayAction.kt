/*
 * Drops media that have a nonzero deletedTs or a missing file. It stores the remaining media on
 * the owner and groups them by their "dd MMM yyyy" label.
 */
package app.gallery.dayview

import com.lanbetec.gallery_ios.domain.model.Medium
import java.io.File

internal class GroupMediaByDayAction(
    val media: List<Medium>,
    val owner: DayGalleryFragment,
) : () -> List<Pair<String, List<Medium>>> {
    /**
     * groupBy keeps days in first-seen order and each day's media in input order.
     */
    override fun invoke(): List<Pair<String, List<Medium>>> {
        // Filter to only non-deleted media that exist
        val validMedia = media
            .filter { it.deletedTs == 0L && File(it.fullPath).exists() }
            .map { it }
        owner.mediaList = validMedia

        // Group by formatted date string
        return validMedia.groupBy { medium ->
            medium.formatDateTaken("dd MMM yyyy")
        }.toList()
    }
}

/*
 * Keeps media with deletedTs 0 whose file exists and groups them by formatDateTaken("yyyy"), with
 * keys in first-seen order.
 */
package app.gallery.year

import com.lanbetec.gallery_ios.domain.model.Medium
import java.io.File

class GroupByYear(val media: List<Medium>,
                  private val fragment: YearPhotoFragment


) : () -> List<Pair<String, List<Medium>>> {

    override fun invoke(): List<Pair<String, List<Medium>>> {
        val items = media
                .filter { it.deletedTs == 0L && File(it.path).exists() }
                .map { it }
        // The fragment receives the unfiltered list, not the filtered one.
        fragment.items = media
        return items.groupBy { it.formatDateTaken("yyyy") }.toList()
    }
}

package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Memories
import java.io.File

/**
 * Keeps the memories that pass the filter and groups them by city.
 *
 * @property memories The source list of memories.
 */
class FilteredMemoriesGrouper(
    private val memories: List<Memories>,
) : () -> List<Pair<String, List<Memories>>> {
    /**
     * Uses the same filter as MemoriesGrouper, except that it drops isFeatureLessAll instead of
     * isFeatureLess, then groups by city.
     */
    override fun invoke(): List<Pair<String, List<Memories>>> =
        (
            memories
                .filter { it.deletedTs == 0L && File(it.photo).exists() && it.type == 1 && !it.deleteMemory && !it.isFeatureLessAll }
                .map { it }
                .groupBy { it.locationCity }
        ).toList()
}

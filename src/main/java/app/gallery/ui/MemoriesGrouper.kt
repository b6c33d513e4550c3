/*
 * Keeps memories that are not deleted (deletedTs 0 and deleteMemory false), have an existing photo
 * file, have type 1 and are not isFeatureLess. It then groups them by locationCity into
 * city-to-list pairs in first-seen order.
 */
package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Memories
import java.io.File

class MemoriesGrouper(
    private val memories: List<Memories>,
) : () -> List<Pair<String, List<Memories>>> {

    override fun invoke(): List<Pair<String, List<Memories>>> =
        (
            memories
                .filter {
                    it.deletedTs == 0L &&
                        File(it.photo).exists() &&
                        it.type == 1 &&
                        !it.deleteMemory &&
                        !it.isFeatureLess
                }
                .map { it }
                .groupBy { it.locationCity }
        ).toList()
}

/*
 * Non-Medium entries are dropped, a nonzero deletedTs marks a binned medium, and input order is
 * kept.
 */
package app.coroutine

import com.lanbetec.gallery_ios.domain.model.Medium
import java.io.File

/**
 * The media of the list that are not in the recycle bin and whose file still exists.
 */
class FileListBlock(private val items: List<Any>) : () -> List<Medium> {
    override fun invoke(): List<Medium> =
        items.filterIsInstance<Medium>().filter { it.deletedTs == 0L && File(it.fullPath).exists() }
}

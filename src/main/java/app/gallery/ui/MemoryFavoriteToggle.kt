package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Memories
import app.media.BackgroundExecutor

/**
 * Toggle the "favorite" state of a memory.
 * - Inverts the isFavorite flag locally.
 * - Hands the update to BackgroundExecutor.
 */
class MemoryFavoriteToggle(
    private val screen: MemoriesScreen,
) : (Memories) -> Unit {
    override fun invoke(item: Memories) {
        // The flag flips before the write is queued, so the new value is stored; repeated taps
        // alternate it.
        item.isFavorite = !item.isFavorite
        BackgroundExecutor.execute(MemoryUpdateAction(screen, item))
    }
}

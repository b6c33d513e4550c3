package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Memories
import app.media.BackgroundExecutor

/**
 * Toggles the "like" (favorite) status of a memory item.
 * Updates the flag locally, then hands the update to BackgroundExecutor.
 */
class MemoryLikeToggle(
    private val screen: MemoriesScreen,
) : (Memories) -> Unit {
    override fun invoke(memory: Memories) {
        // The flag flips before the write is queued, so the new value is stored; repeated taps
        // alternate it.
        memory.isFavorite = !memory.isFavorite
        BackgroundExecutor.execute(MemoryUpdateAction(screen, memory))
    }
}

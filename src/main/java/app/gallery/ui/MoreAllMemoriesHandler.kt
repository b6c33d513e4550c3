package app.gallery.ui

import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.runCatchingOrNull
import com.lanbetec.gallery_ios.domain.model.Memories
import com.galleryphoto.gallery.R

/**
 * Toggles the visibility of the "all memories more" panel and
 * stores the given memory as the current editing context.
 */
class MoreAllMemoriesHandler(
    private val screen: MemoriesScreen,
) : (Memories) -> Unit {
    override fun invoke(memory: Memories) {
        // Open means alpha above 0, so a call made during the fade-in closes the panel.
        val container = screen.requireView().findViewById<ConstraintLayout>(R.id.layout_more_all_memories)

        // Already visible? Close it instead of reopening.
        if (container.alpha > 0f) {
            screen.hideAllMemoriesMore()
            return
        }

        // Show the panel and assign the selected memory
        runCatchingOrNull(ShowAllMemoriesMoreAction(screen))
        // Assigned only when opening; the closing path returns before this line.
        screen.editingMemories = memory
        // Feature less acts on the whole group of the row whose menu was opened.
        screen.memoriesList = screen.allMemoriesAdapter.items.first { memory in it.second }.second
    }
}

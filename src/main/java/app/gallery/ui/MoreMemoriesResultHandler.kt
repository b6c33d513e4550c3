package app.gallery.ui

import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.runCatchingOrNull
import com.lanbetec.gallery_ios.domain.model.Memories
import com.galleryphoto.gallery.R

/**
 * Handles a list of memories.
 * If the "more memories" panel is already visible, dismiss it.
 * Otherwise, show it and keep the first memory and the full list.
 */
class MoreMemoriesResultHandler(
    private val screen: MemoriesScreen,
) : (ArrayList<Memories>) -> Unit {
    override fun invoke(memoryPackages: ArrayList<Memories>) {
        // Open is judged by alpha rather than visibility. Any alpha above 0 counts as open,
        // including partway through the fade-in.
        val panel = screen.requireView().findViewById<ConstraintLayout>(R.id.layout_more_memories)

        // If already visible, simply close the panel
        if (panel.alpha > 0f) {
            screen.hideMoreMemories()
            return
        }

        runCatchingOrNull(ShowMoreMemoriesAction(screen))

        // Keep the first memory as the one being edited
        screen.editingMemories = memoryPackages.firstOrNull()
        // The full list replaces any earlier one, kept alongside its first entry.
        screen.memoriesList = memoryPackages
    }
}

package app.gallery.ui

import android.app.Dialog
import com.lanbetec.gallery_ios.common.widget.LsEditText
import com.galleryphoto.gallery.R

/**
 * Saves edits made to a memory (title + description) and closes the dialog.
 */
class SaveMemoryEditAction(
    private val screen: MemoriesScreen,
    private val dialog: Dialog,
) : () -> Unit {
    override fun invoke() {
        // With no editing memory nothing is saved, but the dialog still closes.
        screen.editingMemories?.let { memory ->
            val title = dialog.findViewById<LsEditText>(R.id.textTitleMemories).text.toString()
            // Only the search store receives the new title and description, keyed by the photo
            // path.
            val desc = dialog.findViewById<LsEditText>(R.id.textDesMemories).text.toString()

            // Persist changes
            screen.mainActivity.searchDao.updateDetails(title, desc, memory.photo)
        }

        dialog.dismiss()
    }
}

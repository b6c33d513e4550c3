/*
 * Invoking this opens the edit-title dialog for editingMemories through
 * MemoriesFragment.showEditDialog.
 */
package app.gallery.ui

class EditMemoriesDialogAction(private val fragment: MemoriesFragment) : () -> Unit {
    override fun invoke() = with(fragment) {
        MemoriesFragment.showEditDialog(fragment)
    }
}

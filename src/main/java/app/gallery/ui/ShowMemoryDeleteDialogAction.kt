/*
 * Closes the more menu, then opens a DeleteSheet whose result 1 makes MemoryDeleteResultAction
 * delete editingMemories' photo.
 */
package app.gallery.ui

import app.sheet.DeleteSheet

class ShowMemoryDeleteDialogAction(private val fragment: MemoriesFragment) : () -> Unit {
    override fun invoke() = with(fragment) {
        hideMoreMemories()
        val deleteSheet = DeleteSheet(MemoryDeleteResultAction(fragment))
        deleteSheet.show(childFragmentManager, null)
    }
}

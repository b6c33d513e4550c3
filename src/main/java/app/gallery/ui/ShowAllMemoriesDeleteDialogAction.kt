/*
 * Closes the all-memories menu, then opens a DeleteSheet whose integer result goes to
 * AllMemoriesDeleteResultAction, which deletes editingMemories' photo on 1.
 */
package app.gallery.ui

import app.sheet.DeleteSheet

class ShowAllMemoriesDeleteDialogAction(private val fragment: MemoriesFragment) : () -> Unit {
    override fun invoke() = with(fragment) {
        hideAllMemoriesMore()
        val deleteSheet = DeleteSheet(AllMemoriesDeleteResultAction(fragment))
        deleteSheet.show(childFragmentManager, null)
    }
}

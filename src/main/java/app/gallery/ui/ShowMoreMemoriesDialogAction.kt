/*
 * Closes the more menu and opens an ActionSheetFragment with 0. On confirm,
 * RemoveAllMemoriesResultAction calls updateFeatureLess for every photo in memoriesList.
 */
package app.gallery.ui

import app.gallery.sheet.ActionSheetFragment

class ShowMoreMemoriesDialogAction(private val fragment: MemoriesFragment) : () -> Unit {
    override fun invoke() = with(fragment) {
        hideMoreMemories()
        val actionSheetFragment =
            ActionSheetFragment(RemoveAllMemoriesResultAction(fragment), 0)
        actionSheetFragment.show(childFragmentManager, null)
    }
}

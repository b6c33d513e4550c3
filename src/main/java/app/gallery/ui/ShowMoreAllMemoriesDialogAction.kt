/*
 * The sheet is added to the fragment's childFragmentManager with a null tag, and it gets a
 * ToggleAllMemoriesResultAction bound to the same fragment.
 */
package app.gallery.ui

import app.gallery.sheet.ActionSheetFragment

class ShowMoreAllMemoriesDialogAction(private val fragment: MemoriesFragment) : () -> Unit {
    /**
     * Closes the all-memories menu before showing the feature-less sheet for its group.
     */
    override fun invoke() = with(fragment) {
        hideAllMemoriesMore()
        ActionSheetFragment(ToggleAllMemoriesResultAction(fragment), 0).show(childFragmentManager, null)
    }
}

/*
 * Works the same as EditMemoriesDialogAction: invoking it opens MemoriesFragment.showEditDialog
 * for the fragment.
 */
package app.gallery.ui

class EditMemoriesDialogAltAction(private val fragment: MemoriesFragment) : () -> Unit {
    override fun invoke() = with(fragment) {
        MemoriesFragment.showEditDialog(fragment)
    }
}

/*
 * The selection and the fragment's mediums are copied into new lists before the checks start, so
 * later changes to the adapter or the fragment do not alter the batch.
 */
package app.gallery.photos

/**
 * Answer of the delete picker: 0 confirms, and the selection goes on to the path-access step.
 */
class DeleteDialogCallback(private val fragment: AllPhotosFragment) : (Int) -> Unit {
    override fun invoke(option: Int) {
        if (option != 0) return
        val selected = ArrayList(fragment.adapter.selectedMedia)
        val paths = selected.mapTo(ArrayList<String>(selected.size)) { it.fullPath }
        DeleteAccessCheck(paths, fragment, ArrayList(fragment.mediums), selected).invoke(true)
    }
}

/*
 * Any option other than 0, or an empty selection, does nothing. Otherwise the selected media's
 * full paths, in selection order, go to DeleteAccessCheck.
 */
package app.gallery.colordetail

import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity

/**
 * Answer of the delete picker: 0 confirms, and the selected media go on to the delete checks.
 */
class DeleteDialogCallback(
    private val activity: ColorPhotoDetailActivity
) : (Int) -> Unit {
    override fun invoke(option: Int) {
        if (option != 0) return
        val selected = activity.selectedMedia
        if (selected.isEmpty()) return
        val paths = selected.mapTo(ArrayList(selected.size)) { it.fullPath }
        // Invoking with true skips DeleteAccessCheck's false branch. The selection is passed as
        // both media lists, so later steps size and iterate the same list.
        DeleteAccessCheck(paths, activity, selected, selected).invoke(true)
    }
}

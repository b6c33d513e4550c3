/*
 * Builds a fresh AlbumDialogAction on every invocation and runs it at once; the handler holds only
 * the activity.
 */
package app.gallery.colordetail

import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity

/**
 * The delete button: opens the delete picker for the selection.
 */
class DeleteClickHandler(
    private val activity: ColorPhotoDetailActivity
) : () -> Unit {
    override fun invoke() = AlbumDialogAction(activity).invoke()
}

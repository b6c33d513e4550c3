package app.gallery.colordetail

import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity
import app.picker.DeleteConfirmSheet
import kotlin.jvm.internal.Lambda

class AlbumDialogAction(
    private val activity: ColorPhotoDetailActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // With no items nothing opens. Otherwise the current selectedMedia goes to the picker, and
        // DeleteDialogCallback handles the choice.
        if (activity.colorPhotoDetailAdapter.childList.isEmpty()) return
        DeleteConfirmSheet(
            activity.selectedMedia,
            DeleteDialogCallback(activity)
        ).show(activity.supportFragmentManager, null)
    }
}

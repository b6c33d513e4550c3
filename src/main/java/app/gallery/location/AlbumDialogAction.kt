package app.gallery.location

import app.picker.DeleteConfirmSheet
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity

class AlbumDialogAction (private val activity : LocationActivity) : Function0<Unit> {
    override fun invoke(): Unit {
        // Opens the album picker only when something is selected. The picker's choice is then
        // handled by DeleteDialogCallback.
        if(activity.adapter.selectedItems.isNotEmpty()) DeleteConfirmSheet(activity.selectedMedia,DeleteDialogCallback(activity)).show(activity.supportFragmentManager, null)
        return Unit
    }
}

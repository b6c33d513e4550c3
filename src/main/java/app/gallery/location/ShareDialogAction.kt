/*
 * Opens the share dialog for the current selection, adding the adapter's selected positions to the
 * activity's list and passing the last selected item's photo. Nothing happens when the selection
 * is empty.
 */
package app.gallery.location

import app.share.ShareDialogFragment
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity

class ShareDialogAction(private val activity : LocationActivity) : Function0<Unit> {
    override fun invoke(): Unit {
        if (activity.adapter.selectedItems.isNotEmpty()) {
            activity.selectedPositions.addAll(activity.adapter.selectedPositions)
            ShareDialogFragment(activity,activity.selectedPositions,activity.adapter.selectedItems.last().photo,2,activity.mediumList).show(activity.supportFragmentManager, "DialogShare")
        }
        return Unit
    }
}

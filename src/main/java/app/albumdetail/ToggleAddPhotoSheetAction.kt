/*
 * Adds picked media to the current album, then resets both adapters and toggles the bottom sheet.
 * The insert recycler is checked first, and the detail recycler only when the insert one is not
 * visible. If neither is visible, nothing is added, but the reset and toggle still run.
 */
package app.albumdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils2
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import com.galleryphoto.gallery.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ToggleAddPhotoSheetAction(
    private val activity: AlbumDetailActivity
) : () -> Unit {
    override fun invoke() {
        val recyclerView = activity.findCachedViewById(R.id.recyclerViewPhotoInsert) as RecyclerView
        if (recyclerView.visibility == View.VISIBLE) {
            val list = activity.insertAdapter.mediaItems
            if (list.isNotEmpty()) {
                list.forEach {
                    AppUtils2.addMediumToAlbum(activity, activity.folderInAppDao, it.fullPath, activity.directoryPath)
                }
            }
        } else {
            val recyclerViewDetail =
                activity.findCachedViewById(R.id.recyclerViewDetailPhoto) as RecyclerView
            if (recyclerViewDetail.visibility == View.VISIBLE) {
                val listPhoto = activity.detailAdapter.mediaItems
                if (listPhoto.isNotEmpty()) {
                    listPhoto.forEach {
                        AppUtils2.addMediumToAlbum(activity, activity.folderInAppDao, it.fullPath, activity.directoryPath)
                    }
                }
            }
        }
        // Both adapters are cleared and then put back into selection mode. The next sheet opening
        // starts with no picks but still accepts taps as selections.
        activity.mediaAdapter.clearSelection()
        activity.mediaAdapter.selectionMode = true
        activity.insertAdapter.clearSelection()
        activity.insertAdapter.selectionMode = true
        // The toggle runs after adding, whatever was added.
        val sheet = activity.bottomSheet
        if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheet.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            sheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

package app.albumdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.AppUtils2
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import com.galleryphoto.gallery.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ToggleAddPhotoSheetAction(
    private val activity: AlbumDetailActivity
) : () -> Unit {
    /**
     * Adds the pending items of whichever list is visible to the album. The insert list wins, and
     * the detail list is only used when the insert list is hidden.
     */
    override fun invoke() {
        val recyclerView = activity.findCachedViewById(R.id.recyclerViewPhotoInsert) as RecyclerView
        if (recyclerView.visibility == View.VISIBLE) {
            val list = activity.getInsertAdapter().mediaItems
            if (list.isNotEmpty()) {
                list.forEach {
                    AppUtils2.addMediumToAlbum(activity, activity.getAlbumDao(), it.fullPath, activity.videoIntent)
                }
            }
        } else {
            val recyclerViewDetail =
                activity.findCachedViewById(R.id.recyclerViewDetailPhoto) as RecyclerView
            if (recyclerViewDetail.visibility == View.VISIBLE) {
                val listPhoto = activity.getMediaAdapter().mediaItems
                if (listPhoto.isNotEmpty()) {
                    listPhoto.forEach {
                        AppUtils2.addMediumToAlbum(activity, activity.getAlbumDao(), it.fullPath, activity.videoIntent)
                    }
                }
            }
        }
        // clearSelection turns selection mode off, so it is switched back on afterwards. Both
        // adapters end up empty but still in selection mode.
        activity.getMediaAdapter().clearSelection()
        activity.getMediaAdapter().selectionMode = true
        activity.getInsertAdapter().clearSelection()
        activity.getInsertAdapter().selectionMode = true
        val sheet = activity.getBottomSheet()
        // Toggles the sheet: expanded becomes hidden, and any other state becomes expanded.
        if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheet.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            sheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

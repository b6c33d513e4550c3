/*
 * Opens a delete confirmation sheet over the adapter's selected media, shown without a fragment
 * tag, only when something is selected; with nothing selected the action does nothing.
 */
package app.albumdetail

import app.picker.DeleteConfirmSheet
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity

class DeleteSelectedMediaAction(
    private val activity: DetailMediaTypeActivity
) : () -> Unit {
    override fun invoke() {
        val selectedMedia = activity.adapter.selectedMedia
        if (selectedMedia.isNotEmpty()) {
            // DeleteAnswerHandler receives the picker's integer result.
            DeleteConfirmSheet(selectedMedia, DeleteAnswerHandler(activity)).show(activity.supportFragmentManager, null)
        }
    }
}

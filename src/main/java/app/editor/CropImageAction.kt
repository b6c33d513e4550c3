/*
 * Starts saving from the editor screen in one of two ways, depending on whether the crop view is
 * showing. A visible crop view crops asynchronously. Otherwise the selected filter is saved
 * through ClearEditorViewsAction once a file name has been resolved.
 */
package app.editor

import android.view.View
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.edit.EditActivity
import com.theartofdev.edmodo.cropper.CropImageView

class CropImageAction(private val activity: EditActivity) : () -> Unit {
    override fun invoke() {
        // prepareCrop runs before the visibility check, so the check sees whatever state it
        // leaves.
        activity.prepareCrop()
        if (activity.findViewById<CropImageView>(R.id.crop_image_view).visibility == View.VISIBLE) {
            activity.findViewById<CropImageView>(R.id.crop_image_view).getCroppedImageAsync()
        } else {
                val filter = activity.getFilterAdapter()?.selectedFilter
                // With no adapter or no selected filter, nothing is saved and no message is shown.
                if (filter != null) {
                    val (savePath, overwrite) = activity.getSaveTarget()
                    activity.resolveFileName(savePath, overwrite, ClearEditorViewsAction(activity, filter))
                }
        }
    }
}

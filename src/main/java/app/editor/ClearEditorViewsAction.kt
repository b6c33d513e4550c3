/*
 * Runs once a save path is chosen for a filtered image. It shows the saving message and blanks the
 * preview, crop view and filter list. It then hands the full-size reload, filtering and save to
 * BackgroundExecutor as a LoadOriginalBitmapAction.
 */
package app.editor

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.media.BackgroundExecutor
import app.media.ToastUtils
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.edit.EditActivity
import com.theartofdev.edmodo.cropper.CropImageView
import app.model.FilterItem

class ClearEditorViewsAction(private val activity: EditActivity, private val filter: FilterItem) : (String) -> Unit {
    override fun invoke(path: String) {
        ToastUtils.show(activity, R.string.saving)
        // Resource id 0 and a null bitmap remove the current images from both previews.
        activity.findViewById<ImageView>(R.id.default_image_view).setImageResource(0)
        activity.findViewById<CropImageView>(R.id.crop_image_view).setImageBitmap(null)
        activity.findViewById<RecyclerView>(R.id.bottom_actions_filter_list).adapter = null
        activity.findViewById<RecyclerView>(R.id.bottom_actions_filter_list).visibility = View.GONE
        // The filter and the resolved path go to LoadOriginalBitmapAction, which decodes the
        // source image again rather than reusing the preview bitmaps cleared above.
        BackgroundExecutor.execute(LoadOriginalBitmapAction(activity, filter, path))
    }
}

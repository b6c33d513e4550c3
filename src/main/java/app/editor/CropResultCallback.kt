/*
 * Handles two events of the crop screen. A snap in the crop-option list selects that option, sets
 * the title and refreshes its row. A finished crop replaces the shared current bitmap in both
 * image views. Failures show a message but keep the activity open.
 */
package app.editor

import android.graphics.Bitmap
import android.widget.ImageView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.widget.LsTextView
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import app.dispatch.showToast

class CropResultCallback(private val activity: EditPhotoActivity) : CropCallback, SnapScrollListener.OnSnapListener {
    override fun onSnap(position: Int) {
        // position comes from the snap listener and must be a valid index into cropAdapter.items.
        activity.cropOption = activity.cropAdapter.items[position]
        activity.findViewById<LsTextView>(R.id.textTitle).text = activity.cropOption.name
        activity.cropAdapter.mode = activity.cropOption
        // Only the row of the new option is refreshed; indexOf finds it by equality within items.
        activity.cropAdapter.notifyItemChanged(activity.cropAdapter.items.indexOf(activity.cropOption))
    }

    override fun onSuccess(result: Bitmap?) {
        if (result != null) {
            // The cropped bitmap becomes currentBitmap, which SaveBitmapFileAction later writes,
            // and it is also loaded into both views so later crops start from it.
            activity.currentBitmap = result
            activity.findViewById<ImageView>(R.id.image).setImageBitmap(activity.currentBitmap)
            activity.findViewById<CropImageView>(R.id.cropImageView).setImageBitmap(activity.currentBitmap)
        } else {
            activity.showToast("Crop error, please check again!")
        }
    }

    override fun onError(e: Throwable) {
        activity.showToast("Crop error, please check again!")
    }
}

/*
 * Handles the crop toolbar buttons, with the button chosen by the action number given at
 * construction. Action 0 confirms: it crops in mode 3, or otherwise takes the displayed bitmap as
 * current, and then hides the tick. Action 1 calls updateCropButtons(0), and any other number
 * rotates the crop view by 90 degrees and shows the tick.
 */
package app.editor

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity
import com.isseiaoki.simplecropview.CropImageView

class EditToolbarClickListener(private val activity: EditPhotoActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                when (activity.currentMode) {
                    // In mode 3 the crop is asynchronous, and CropResultCallback updates
                    // currentBitmap and both views when it finishes.
                    3 -> {
                        val cropImageView = activity.findViewById<CropImageView>(R.id.cropImageView)
                        val cropResultCallback = CropResultCallback(activity)
                        cropImageView.cropAsync(cropResultCallback)
                    }
                    else -> {
                        // The image view must hold a BitmapDrawable here, or the cast throws a
                        // ClassCastException.
                        val drawable = activity.findViewById<ImageView>(R.id.image).drawable as BitmapDrawable
                        activity.currentBitmap = drawable.bitmap
                        activity.findViewById<ImageView>(R.id.image).setImageBitmap(activity.currentBitmap)
                        activity.findViewById<CropImageView>(R.id.cropImageView).setImageBitmap(activity.currentBitmap)
                    }
                }
                // The tick is hidden at once, even while an asynchronous crop from mode 3 may
                // still be running.
                activity.findViewById<AppCompatImageView>(R.id.tick).visibility = View.GONE
            }

            1 -> activity.updateCropButtons(0)
            else -> {
                activity.findViewById<CropImageView>(R.id.cropImageView).rotateImage(CropImageView.RotateDegrees.ROTATE_90D)
                // A rotation shows the tick so the user can confirm it through action 0.
                activity.findViewById<AppCompatImageView>(R.id.tick).visibility = View.VISIBLE
            }
        }
    }
}

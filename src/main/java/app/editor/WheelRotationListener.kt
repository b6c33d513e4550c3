/*
 * Applies the horizontal wheel's angle to the crop view in a way set by the current crop option.
 * Option 0 rotates the image inside the view, option 2 turns the view about its Y axis, and every
 * other option turns it about its X axis. The angle is then saved in the option and its row is
 * refreshed.
 */
package app.editor

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.widget.wheel.HorizontalWheelView
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity
import com.isseiaoki.simplecropview.CropImageView

class WheelRotationListener(private val activity: EditPhotoActivity) : HorizontalWheelView.WheelListener() {

    override fun onWheelRotated() {
        // The tick is shown before the angle is applied, so the user can confirm the change.
        activity.findViewById<AppCompatImageView>(R.id.tick).visibility = View.VISIBLE
        when (activity.cropOption.ordinal) {
            // Each case reads degreesAngle again from the wheel rather than using one saved value.
            0 -> activity.findViewById<CropImageView>(R.id.cropImageView)
                .rotateImage(activity.findViewById<HorizontalWheelView>(R.id.horizontalWheelView).degreesAngle.toFloat())
            2 -> activity.findViewById<CropImageView>(R.id.cropImageView).rotationY =
                activity.findViewById<HorizontalWheelView>(R.id.horizontalWheelView).degreesAngle.toFloat()
            else -> activity.findViewById<CropImageView>(R.id.cropImageView).rotationX =
                activity.findViewById<HorizontalWheelView>(R.id.horizontalWheelView).degreesAngle.toFloat()
        }
        // toInt drops any fractional part, so an angle of 12.7 is stored as a progress of 12.
        activity.cropOption.progress =
            activity.findViewById<HorizontalWheelView>(R.id.horizontalWheelView).degreesAngle.toInt()
        // Only the row of the current option is redrawn, so its progress shows the new angle.
        activity.cropAdapter.notifyItemChanged(activity.cropAdapter.items.indexOf(activity.cropOption))
    }
}

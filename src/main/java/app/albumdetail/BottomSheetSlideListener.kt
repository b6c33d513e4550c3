package app.albumdetail

import android.view.View
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import com.galleryphoto.gallery.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Fades the background in step with the bottom sheet and makes it clickable once fully expanded.
internal class BottomSheetSlideListener(
    private val activity: AlbumDetailActivity,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Alpha follows the slide offset directly; a zero duration applies it at once.
        activity.findViewById<View>(R.id.viewBackground).animate().alpha(slideOffset)
            .setDuration(0L).start()
        // Only a fully expanded sheet (offset exactly 1.0) makes the background clickable.
        activity.findViewById<View>(R.id.viewBackground).isClickable = (slideOffset == 1.0f)
    }

    /**
     * Required override; state changes need no handling.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
}

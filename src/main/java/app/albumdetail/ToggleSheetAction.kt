/*
 * Flips the activity's bottom sheet. Any state other than expanded, such as collapsed or hidden,
 * leads to expanded.
 */
package app.albumdetail

import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ToggleSheetAction(
    private val activity: AlbumDetailActivity
) : () -> Unit {
    override fun invoke() {
        val sheet = activity.bottomSheet
        // Toggles between expanded and hidden.
        if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheet.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            sheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}

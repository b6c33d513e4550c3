/*
 * An internal tap handler that passes the given medium unchanged to its DayGalleryFragment's
 * openMedium, just as OnSecondPreviewTapAction does.
 */
package app.gallery.dayview

import com.lanbetec.gallery_ios.domain.model.Medium

internal class OnThirdPreviewTapAction(
    val owner: DayGalleryFragment
) : (Medium) -> Unit {
    /**
     * Invoked for the third preview image; opens that medium in detail.
     */
    override fun invoke(medium: Medium) {
        owner.openMedium(medium)
    }
}

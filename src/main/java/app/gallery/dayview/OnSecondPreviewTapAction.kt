/*
 * A tap handler bound to a DayGalleryFragment: it passes the given medium unchanged to the
 * fragment's openMedium.
 */
package app.gallery.dayview

import com.lanbetec.gallery_ios.domain.model.Medium

class OnSecondPreviewTapAction(val owner: DayGalleryFragment) : (Medium) -> Unit {
    /**
     * Invoked for the second preview image; opens that medium in detail.
     */
    override fun invoke(item: Medium) {
        owner.openMedium(item)
    }
}

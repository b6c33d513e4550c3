/*
 * Forwards each medium to the owner's openMedium, matching the adapter's callback type.
 */
package app.gallery.dayview

import com.lanbetec.gallery_ios.domain.model.Medium

internal class OnMediumTapAction(
    val owner: DayGalleryFragment
) : (Medium) -> Unit {
    override fun invoke(medium: Medium) {
        owner.openMedium(medium)
    }
}

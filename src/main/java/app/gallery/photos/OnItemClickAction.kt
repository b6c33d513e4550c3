/*
 * Handles taps on grid items. In selection mode a tap only posts the adapter's current selection
 * size. Otherwise it either shows an ad or opens the detail screen.
 */
package app.gallery.photos

import app.dispatch.isNetworkConnected
import com.lanbetec.gallery_ios.common.App
import com.lanbetec.gallery_ios.domain.model.Medium

class OnItemClickAction (
    private val fragment: AllPhotosFragment
): (Int, Medium) -> Unit {
    override fun invoke(position: Int, medium: Medium) {
        val action = OpenDetailAction(
            fragment, position, medium
        )
        // Stored before branching, in every mode. When the ad branch is taken, this method never
        // opens the detail screen itself; only whatever runs onDismiss can.
        fragment.mainActivity.getConfigApp().onDismiss = action
        if (fragment.adapter.selectionMode) {
            fragment.mainActivity.galleryFragment.selectedCount.post(fragment.adapter.selectedMedia.size)
        } else {
            // The ad is shown only when the config label is "1" and a network is connected; in
            // every other case the detail screen opens directly.
            if (fragment.mainActivity.getConfigApp().label == "1" && fragment.mainActivity.isNetworkConnected()) {

                App.get()
                    .showAd(fragment.mainActivity.getConfigApp())
            } else {
               action.invoke()
            }
        }
    }
}

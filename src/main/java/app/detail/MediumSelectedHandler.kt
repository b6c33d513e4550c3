/*
 * Handles a tap on an overview thumbnail. It records the position and path, stops the player,
 * shows the current page's medium and refreshes the UI. It then moves the pager and strip to the
 * tapped item and fills the date label.
 */
package app.detail

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.dispatch.runCatchingOrNull
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class MediumSelectedHandler(private val activity: DetailActivity) : (Int, Medium) -> Unit {
    override fun invoke(position: Int, gallery: Medium) {
        activity.positionGallery = position
        activity.setMediumPath(gallery.fullPath)
        runCatchingOrNull (StopPlayerAction(activity))
        runCatchingOrNull (PauseCurrentItemAction(activity))
        activity.refreshMediumUi()
        // false jumps straight to the page without a smooth scroll.
        activity.findViewById<ViewPager>(R.id.viewPagerDetail).setCurrentItem(position, false)
        activity.findViewById<RecyclerView>(R.id.rcvOverView).scrollToPosition(position)
        // When latitude and longitude are both 0, the date taken is shown in dd MMM yyyy form; any
        // other pair is turned into an address.
        activity.findViewById<AppCompatTextView>(R.id.tvDateDetail).text =
            if (gallery.latLocation == 0f && gallery.longLocation == 0f) gallery.formatDateTaken("dd MMM yyyy")
            else activity.getAddressFromLocation(gallery.latLocation, gallery.longLocation)
    }
}

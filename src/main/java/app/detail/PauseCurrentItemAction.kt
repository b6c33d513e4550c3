/*
 * Calls showMedium on the pager fragment at positionGallery, which must be a valid index into
 * fragments.
 */
package app.detail

import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class PauseCurrentItemAction(private val activity: DetailActivity) : () -> Unit {
    override fun invoke() {
        activity.pagerAdapter.fragments[activity.positionGallery].showMedium()
    }
}

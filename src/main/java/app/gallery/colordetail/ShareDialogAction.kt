/*
 * Opens the share dialog when the adapter has items, first appending the adapter's selected files
 * to selectedPaths without clearing earlier entries.
 */
package app.gallery.colordetail

import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity
import app.share.ShareDialogFragment
import kotlin.jvm.internal.Lambda

class ShareDialogAction(
    private val activity: ColorPhotoDetailActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (activity.colorPhotoDetailAdapter.childList.isEmpty()) return
        activity.selectedPaths.apply {
            addAll(activity.colorPhotoDetailAdapter.selectedListFile)
        }

        // The `!!` cannot fail because the emptiness check returned early.
        ShareDialogFragment(
            activity, activity.colorPhotoDetailAdapter.selectedPositions, activity.colorPhotoDetailAdapter.childList
                .lastOrNull()!!.photo, 2, activity.mediaList

        ).show(activity.supportFragmentManager, "DialogShare")
    }
}

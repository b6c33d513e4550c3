/*
 * Runs ShowShareDialogAction for the activity through runCatchingOrNull rather than calling it
 * directly.
 */
package app.detail

import app.dispatch.runCatchingOrNull
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class ShareDialogLauncher(private val activity: DetailActivity) : () -> Unit {
    override fun invoke() {
        runCatchingOrNull(ShowShareDialogAction(activity))
    }
}

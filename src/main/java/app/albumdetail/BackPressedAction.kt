/*
 * Routes a back action through the activity's back-press dispatcher, so any registered back
 * callbacks still run.
 */
package app.albumdetail

import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class BackPressedAction(
    private val activity: AlbumDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}

/*
 * Captures a position and medium when built; on invoke, passes them, together with the activity's
 * navigator and its media list as read at that moment, to IntentRouter.openDetail.
 */
package app.albumdetail

import app.di.IntentRouter
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity

/**
 * Opens the medium at the given position through IntentRouter, together with the activity's
 * current media list.
 */
class OpenMediumAction(
    private val activity: DetailMediaTypeActivity,
    private val position: Int,
    private val medium: Medium,
) : () -> Unit {
    override fun invoke() {
        IntentRouter.openDetail(activity.navigator, position, medium.fullPath, activity.media)
    }
}

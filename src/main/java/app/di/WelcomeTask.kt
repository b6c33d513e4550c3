/*
 * Makes the storage request, then starts a timer whose OverlayRequestTimer task is given both the
 * activity and the timer.
 */
package app.di

import app.main.task.OverlayRequestTimer
import com.lanbetec.gallery_ios.feature.main.WelcomeActivity
import java.util.Timer

/**
 * "Continue" on the welcome screen: asks for storage access, then polls once a second until it is
 * granted; OverlayRequestTimer then reopens the welcome screen for the phone-state and overlay steps.
 */
class WelcomeTask(private val activity: WelcomeActivity) : () -> Any? {
    override fun invoke(): Any? {
        activity.permissionManager.requestStoragePermissions(activity)
        val timer = Timer()
        // The first run comes after one second, then one every second; the timer is also returned
        // as the result.
        timer.schedule(OverlayRequestTimer(activity, timer), 1000L, 1000L)
        return timer
    }
}

/*
 * Runs as a task on the given timer and waits for storage permissions; once they are held, it
 * restarts WelcomeActivity in a fresh task with the isRequestOverlay extra set to true.
 */
package app.main.task

import android.content.Intent
import app.dispatch.runCatchingOrNull
import com.lanbetec.gallery_ios.feature.main.WelcomeActivity
import java.util.Timer
import java.util.TimerTask

class OverlayRequestTimer(@JvmField val activity: WelcomeActivity, @JvmField val timer: Timer) : TimerTask() {
    override fun run() {
        if (activity.permissionManager.hasStoragePermissions()) {
            // Cancelling first means only one tick does the restart, even though the check keeps
            // passing afterwards.
            runCatchingOrNull {
                timer.cancel()
                cancel()
                val intent = Intent(activity, WelcomeActivity::class.java).apply {
                    putExtra("isRequestOverlay", true)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}

/*
 * Runs as a task on the given timer and checks whether the app may draw over other apps; once it
 * may, it leaves the welcome flow for the main screen.
 */
package app.main.task

import android.content.Intent
import android.provider.Settings
import app.dispatch.runCatchingOrNull
import com.lanbetec.gallery_ios.feature.main.MainActivity
import com.lanbetec.gallery_ios.feature.main.WelcomeActivity
import java.util.Timer
import java.util.TimerTask

class OverlayPermissionChecker(@JvmField val activity: WelcomeActivity, @JvmField val timer: Timer) : TimerTask() {
    override fun run() {
        if (!Settings.canDrawOverlays(activity)) {
            return
        }
        // The timer and this task are cancelled first, so no later tick starts the main screen
        // again; then both welcome flags are set to false before MainActivity starts in a fresh
        // task and this activity finishes.
        runCatchingOrNull {
            timer.cancel()
            cancel()
            activity.prefs.isWaitingOverlay.setValue(false)
            activity.prefs.isFirstRunWelcome.setValue(false)
            val intent = Intent(activity, MainActivity::class.java).apply {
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

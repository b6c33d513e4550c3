/*
 * Works as a no-argument function: it reads the first-run flag from the splash activity's binding,
 * starts the chosen screen, then finishes the splash.
 */
package splash

import android.content.Intent
import com.lanbetec.gallery_ios.feature.main.MainActivity
import com.lanbetec.gallery_ios.feature.main.WelcomeActivity
import com.lanbetec.gallery_ios.feature.main.splash.SplashActivity

/**
 * Leaves the splash screen: for the welcome screen on the first run (until the welcome screen goes
 * on to the main screen), else for the main screen.
 */
class StartMainAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        val next = if (activity.binding.firstRunPreference.get()) {
            WelcomeActivity::class.java
        } else {
            MainActivity::class.java
        }
        activity.startActivity(Intent(activity, next))
        // Finishing the splash keeps Back on the next screen from returning to it.
        activity.finish()
    }
}

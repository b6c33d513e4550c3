package splash

import android.content.Intent
import com.lanbetec.gallery_ios.feature.main.MainActivity
import com.lanbetec.gallery_ios.feature.main.splash.SplashActivity

/**
 * Leaves the splash screen for the main screen.
 */
class StartMainAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}

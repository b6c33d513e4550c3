/*
 * Declares the single injection hook that SplashBaseActivity.inject calls for its splash activity.
 */
package splashscreen

import com.lanbetec.gallery_ios.feature.main.splash.SplashActivity

/**
 * generatedComponent() of the splash screen is cast to this, so the activity component implements
 * it.
 */
interface SplashActivityInjector {
    fun injectSplashActivity(activity: SplashActivity)
}

/*
 * Called once per chooser instance, from its inject() behind the injected flag.
 */
package com.lanbetec.gallery_ios.feature.main.cdo

/**
 * generatedComponent() of the after-call photo chooser is cast to this, so the activity component
 * implements it.
 */
interface ChooseFileEditAfterCallInjector {
    fun injectChooseFileEditAfterCallActivity(activity: ChooseFileEditAfterCallActivity)
}

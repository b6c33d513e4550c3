/*
 * Its one method fills MainActivity's injected fields, and BaseActivity.inject calls it once.
 */
package home

import com.lanbetec.gallery_ios.feature.main.MainActivity

/**
 * generatedComponent() of the main screen is cast to this, so the activity component implements it.
 */
interface MainActivityInjector {
    fun injectMainActivity(activity: MainActivity)
}

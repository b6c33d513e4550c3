package app.main.task

import androidx.viewpager.widget.ViewPager
import com.lanbetec.gallery_ios.feature.main.MainActivity

class PageChangeListener(@JvmField val activity: MainActivity) : ViewPager.j_2 {
    override fun b(state: Int) {
    }

    /**
     * Every page change turns off select mode, then resets the navigator before refreshing it.
     */
    override fun c(position: Int) {
        activity.prefs.isSelectMode.setValue(false)
        val navigator = activity.navigator
        navigator.resetState()
        navigator.refresh()
    }

    override fun d(position: Int, offset: Float) {
    }
}

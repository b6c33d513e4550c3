/*
 * On each page selection of the ViewPager it listens to, this turns off select mode, then makes
 * the memories fragment reset its state and refresh.
 */
package app.main.task

import androidx.viewpager.widget.ViewPager
import com.lanbetec.gallery_ios.feature.main.MainActivity

class PageChangeListener(@JvmField val activity: MainActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        activity.prefs.isSelectMode.setValue(false)
        val navigator = activity.memoriesFragment
        navigator.resetState()
        navigator.refresh()
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
    }
}

package listeners

import android.view.View

/**
 * Listeners shared by several screens.
 */
object SharedClickListeners {
    /**
     * Set on the slide list panel so that taps on it stay there and do not reach the slides below.
     */
    @JvmField
    val listSlideClick = View.OnClickListener { }
}

/*
 * Runs an action on the first global layout, unregistering itself beforehand so it fires once.
 */
package app.media

import android.view.View
import android.view.ViewTreeObserver

class OnLayoutOnceListener(private val view: View, private val action: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        action.invoke()
    }
}

/*
 * Wraps a Boolean result callback so that invoking it from any thread runs the callback on the
 * activity's UI thread.
 */
package app.dispatch

import app.base.GalleryActivity
import kotlin.jvm.internal.Lambda

class ActivityCallback(private val activity : GalleryActivity, private val callback: (result: Boolean) -> Unit) :  Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.runOnUiThread(Runnable { callback(result) })
    }
}

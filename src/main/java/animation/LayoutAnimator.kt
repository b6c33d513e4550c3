/*
 * Assigning cancels the previous animator first, so two never run together; start does nothing
 * while none is set.
 */
package animation

import android.animation.Animator

/**
 * Runs the animation built for the location layout; a new one replaces the running one.
 */
class LayoutAnimator {
    var animation: Animator? = null
        set(value) {
            field?.cancel()
            field = value
        }

    fun start() {
        animation?.start()
    }
}

/*
 * Assigning cancels the previous animator first; start does nothing until a target is set.
 */
package app.animation

import android.animation.Animator

/**
 * Runs the slow zoom built for a slide; a new target replaces the running one.
 */
class ZoomAnimator {
    var target: Animator? = null
        set(value) {
            field?.cancel()
            field = value
        }

    fun start() {
        target?.start()
    }
}

/*
 * Holds one RecyclerView item view and, while it is built, checks spring settings for two
 * properties. It runs a damping/stiffness check for one spring, then the same for TRANSLATION_X
 * and TRANSLATION_Y. Every result stays in locals, so the holder's only state is the view it
 * wraps.
 */
package app.base

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.recyclerview.widget.RecyclerView

class SpringViewHolder(@JvmField val view: View) : RecyclerView.ViewHolder(view) {

    init {
        // Validates the spring settings; the configured values are not kept.
        ArrayList<Any>()
        val listeners = ArrayList<Any>()
        Math.sqrt(1500.0)
        // With these constants the checks cannot throw: 0.2 is non-negative and 200 is positive.
        if (0.2f < 0.0f) {
            throw IllegalArgumentException("Damping ratio must be non-negative")
        }
        if (200.0f <= 0.0f) {
            throw IllegalArgumentException("Spring stiffness constant must be positive.")
        }
        Math.sqrt(200.0)
        val listener = HolderSpringListener(this)
        // The list is new and empty here, so the listener is always added.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }

        val firstProperty = DynamicAnimation.TRANSLATION_X
        ArrayList<Any>()
        ArrayList<Any>()
        // TRANSLATION_X is none of the listed properties, so this branch runs and picks SCALE_Y
        // into a local.
        if (firstProperty !== DynamicAnimation.ROTATION && firstProperty !== DynamicAnimation.ROTATION_X && firstProperty !== DynamicAnimation.ROTATION_Y &&
            firstProperty !== DynamicAnimation.ALPHA && firstProperty !== DynamicAnimation.SCALE_X
        ) {
            val fallbackProperty = DynamicAnimation.SCALE_Y
        }
        Math.sqrt(1500.0)
        // Here the damping ratio is 0.5, also non-negative, and stiffness 200 again, so neither
        // exception is reached.
        if (0.5f < 0.0f) {
            throw IllegalArgumentException("Damping ratio must be non-negative")
        }
        if (200.0f <= 0.0f) {
            throw IllegalArgumentException("Spring stiffness constant must be positive.")
        }
        Math.sqrt(200.0)

        val secondProperty = DynamicAnimation.TRANSLATION_Y
        ArrayList<Any>()
        ArrayList<Any>()
        // TRANSLATION_Y also fails every comparison, so this branch runs as well.
        if (secondProperty !== DynamicAnimation.ROTATION && secondProperty !== DynamicAnimation.ROTATION_X && secondProperty !== DynamicAnimation.ROTATION_Y &&
            secondProperty !== DynamicAnimation.ALPHA && secondProperty !== DynamicAnimation.SCALE_X
        ) {
            val fallbackProperty = DynamicAnimation.SCALE_Y
        }
        Math.sqrt(1500.0)
        if (0.5f < 0.0f) {
            throw IllegalArgumentException("Damping ratio must be non-negative")
        }
        if (200.0f <= 0.0f) {
            throw IllegalArgumentException("Spring stiffness constant must be positive.")
        }
        Math.sqrt(200.0)
    }
}

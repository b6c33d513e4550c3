/*
 * Each call creates a new SpringSystem for the context and sets the threshold of both its primary
 * and secondary to 0.005.
 */
package com.lanbetec.gallery_ios.common.widget.rule

import android.content.Context

class SpringFactory(@JvmField val context: Context) : Function0<SpringSystem?> {
    override fun invoke(): SpringSystem {
        val springSystem = SpringSystem(context)
        springSystem.primary.threshold = 0.005f
        springSystem.secondary.threshold = 0.005f
        return springSystem
    }
}

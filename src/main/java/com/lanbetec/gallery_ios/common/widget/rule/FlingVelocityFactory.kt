/*
 * On each call, returns the platform's scaled minimum and maximum fling velocities for the
 * context, in pixels per second, as a (min, max) pair.
 */
package com.lanbetec.gallery_ios.common.widget.rule

import android.content.Context
import android.view.ViewConfiguration

class FlingVelocityFactory(@JvmField val context: Context) : Function0<Pair<Int, Int>> {
    override fun invoke(): Pair<Int, Int> {
        val minVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
        val maxVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        return Pair(minVelocity, maxVelocity)
    }
}

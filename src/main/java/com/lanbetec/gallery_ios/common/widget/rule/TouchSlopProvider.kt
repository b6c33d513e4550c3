/*
 * Returns the context's scaled touch slop, the distance in pixels a touch may move before it
 * counts as movement.
 */
package com.lanbetec.gallery_ios.common.widget.rule

import android.content.Context
import android.view.ViewConfiguration

class TouchSlopProvider(@JvmField val context: Context) : Function0<Int?> {
    override fun invoke(): Int {
        return ViewConfiguration.get(context).scaledTouchSlop
    }
}

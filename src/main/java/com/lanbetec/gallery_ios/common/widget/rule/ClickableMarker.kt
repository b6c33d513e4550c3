/*
 * Base for markers that keeps an x/y position, an optional label and an optional ActionCallback,
 * and passes clicks on to that callback. The position accessors and performClick are final, so
 * subclasses only supply loading, bounds, drawing and value.
 */
package com.lanbetec.gallery_ios.common.widget.rule

import android.os.Parcel
import java.util.WeakHashMap

abstract class ClickableMarker : Marker {
    @JvmField
    var positionX = 0f
    @JvmField
    var positionY = 0f
    @JvmField
    var listener: ActionCallback? = null
    @JvmField
    var label: String? = null

    final override fun setPositionX(value: Float) {
        positionX = value
    }

    final override fun setPositionY(value: Float) {
        positionY = value
    }

    final override fun getPositionX(): Float {
        return positionX
    }

    final override fun getPositionY(): Float {
        return positionY
    }

    /**
     * Does nothing when no listener is set.
     */
    final override fun performClick() {
        if (listener != null)
            listener!!.onAction()
    }

    /**
     * Writes only label. Subclasses call super first and then append their own fields, so a reader
     * must read label before anything else.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
    }

    class StringWeakMap : WeakHashMap<ActionCallback?, String?>()

    companion object {
        @JvmField
        val EMPTY_CACHE: StringWeakMap = StringWeakMap()
    }
}

/*
 * Parcelable contract for a positioned item that draws itself on a canvas and responds to clicks.
 * loadDrawable prepares its graphics from a View, and getBounds and draw rely on that having
 * happened.
 */
package com.lanbetec.gallery_ios.common.widget.rule

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Parcelable
import android.view.View

interface Marker : Parcelable {
    fun loadDrawable(view: View)

    /**
     * Writes the result into the given Rect, so callers can reuse one instance.
     */
    fun getBounds(outBounds: Rect)

    fun draw(canvas: Canvas)

    fun setPositionX(value: Float)

    fun setPositionY(value: Float)

    fun getPositionX(): Float

    fun getPositionY(): Float

    fun value(): Int

    fun performClick()
}

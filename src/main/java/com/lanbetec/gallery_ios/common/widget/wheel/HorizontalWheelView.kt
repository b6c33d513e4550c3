/*
 * Keeps a clamped angle, turns drag distance into degrees and draws ticks that scroll with the
 * angle under a fixed centre line.
 */
package com.lanbetec.gallery_ios.common.widget.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A wheel turned by horizontal drags; its angle runs from -45 to 45 degrees and every change is
 * reported to the listener.
 */
class HorizontalWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * No angle is passed, so listeners read degreesAngle from the view.
     */
    abstract class WheelListener {
        open fun onWheelRotated() {}
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2.0f
    }
    private var listener: WheelListener? = null
    private var lastX = 0.0f

    var degreesAngle: Double = 0.0
        set(value) {
            field = value.coerceIn(-MAX_ANGLE, MAX_ANGLE)
            invalidate()
        }

    fun setListener(listener: WheelListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // 12 px per degree, with right drags positive: 30 px adds 2.5 degrees. lastX moves
                // on every event, so no distance is lost.
                val delta = (event.x - lastX) / DEGREE_WIDTH
                lastX = event.x
                if (delta != 0.0f) {
                    // This goes through the clamping setter, and the listener is called for any
                    // nonzero drag, even when the angle was already at 45 or -45 and did not
                    // change.
                    degreesAngle += delta
                    listener?.onWheelRotated()
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2.0f
        // Ticks are 5 degrees (60 px) apart. At 7 degrees they shift 24 px left; at -7 the
        // remainder is -2, so they shift 24 px right.
        val offset = (degreesAngle % 5.0).toFloat() * DEGREE_WIDTH
        var x = centre - offset
        // Rewinds to a tick at or before the left edge, so the loop below draws across the full
        // width.
        while (x > 0) x -= 5 * DEGREE_WIDTH
        while (x < width) {
            canvas.drawLine(x, height * 0.3f, x, height * 0.7f, paint)
            x += 5 * DEGREE_WIDTH
        }
        canvas.drawLine(centre, 0.0f, centre, height.toFloat(), paint)
    }

    companion object {
        const val MAX_ANGLE = 45.0
        const val DEGREE_WIDTH = 12.0f
    }
}

/*
 * Keeps an integer value, draws ticks around it and turns horizontal drags into whole steps.
 */
package com.lanbetec.gallery_ios.common.widget.rule

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A horizontal ruler from 0 to 100. Dragging moves the value under the centre mark and reports it
 * to the listener; setValue only moves the ruler.
 */
class RulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2.0f
        textSize = 28.0f
        textAlign = Paint.Align.CENTER
    }
    private var listener: RulerValueListener? = null
    private var lastX = 0.0f
    /**
     * Pixels per unit, used both to place the ticks and to turn drag distance into steps.
     */
    private val tickSpacing = 16.0f

    var value = 0
        private set

    fun setValue(newValue: Int) {
        value = newValue.coerceIn(MIN, MAX)
        invalidate()
    }

    fun setOnRulerValueChangeListener(listener: RulerValueListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Dragging left raises the value. From lastX 100 to x 60, 40 / 16 truncates to 2
                // steps and lastX moves to 68, so the 8 px left over count toward the next move.
                val steps = ((lastX - event.x) / tickSpacing).toInt()
                if (steps != 0) {
                    lastX -= steps * tickSpacing
                    val newValue = (value + steps).coerceIn(MIN, MAX)
                    // At 0 or 100, a further drag changes nothing and the listener is not called.
                    if (newValue != value) {
                        value = newValue
                        invalidate()
                        listener?.onValueChanged(value, value.toString())
                    }
                }
            }
        }
        // Consuming ACTION_DOWN is what makes the view receive the moves that follow.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2.0f
        for (tick in MIN..MAX) {
            // The current value sits at the centre: with value 50 on a 320 px view, tick 50 is at
            // 160 and tick 60 at 320.
            val x = centre + (tick - value) * tickSpacing
            if (x < 0 || x > width) continue
            // Every tenth tick starts higher, at 30% of the height instead of half.
            val top = if (tick % 10 == 0) height * 0.3f else height * 0.5f
            canvas.drawLine(x, top, x, height.toFloat(), paint)
        }
        canvas.drawText(value.toString(), centre, height * 0.25f, paint)
    }

    companion object {
        const val MIN = 0
        const val MAX = 100
    }
}

/*
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview is not served here):
 * an image view with a crop frame (the whole image, a centred square, or a rectangle dragged out
 * by the user), 90-degree and free rotation, and the crop itself on a background thread.
 */
package com.isseiaoki.simplecropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import java.util.concurrent.Executors

open class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    enum class CropMode { FIT_IMAGE, FREE, SQUARE }

    enum class RotateDegrees(val value: Int) { ROTATE_90D(90), ROTATE_M90D(-90) }

    private val executor = Executors.newSingleThreadExecutor()
    private val framePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3.0f
    }
    private var source: Bitmap? = null
    private var cropMode = CropMode.FIT_IMAGE
    private var frame: RectF? = null
    private var dragStart: FloatArray? = null

    val imageBitmap: Bitmap?
        get() = (drawable as? BitmapDrawable)?.bitmap

    override fun setImageBitmap(bm: Bitmap?) {
        source = bm
        frame = null
        super.setImageBitmap(bm)
    }

    fun setCropMode(mode: CropMode) {
        cropMode = mode
        frame = null
        invalidate()
    }

    fun rotateImage(degrees: RotateDegrees) {
        val bitmap = imageBitmap ?: return
        setImageBitmap(rotated(bitmap, degrees.value.toFloat()))
    }

    /** Turns the image as set by the given angle (not added up), keeping the frame mode. */
    fun rotateImage(angle: Float) {
        val bitmap = source ?: return
        frame = null
        super.setImageBitmap(rotated(bitmap, angle))
    }

    private fun rotated(bitmap: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** The frame in bitmap coordinates. */
    private fun cropRect(bitmap: Bitmap): RectF {
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        return when (cropMode) {
            CropMode.FIT_IMAGE -> RectF(0.0f, 0.0f, w, h)
            CropMode.SQUARE -> {
                val side = minOf(w, h)
                RectF((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2)
            }
            CropMode.FREE -> frame ?: RectF(0.0f, 0.0f, w, h)
        }
    }

    val croppedBitmap: Bitmap?
        get() {
            val bitmap = imageBitmap ?: return null
            val rect = cropRect(bitmap)
            val left = rect.left.toInt().coerceIn(0, bitmap.width - 1)
            val top = rect.top.toInt().coerceIn(0, bitmap.height - 1)
            val width = rect.width().toInt().coerceIn(1, bitmap.width - left)
            val height = rect.height().toInt().coerceIn(1, bitmap.height - top)
            return Bitmap.createBitmap(bitmap, left, top, width, height)
        }

    /** Crops on a background thread; the callback runs on the main thread. */
    fun cropAsync(callback: CropCallback) {
        val handler = Handler(Looper.getMainLooper())
        executor.submit {
            try {
                val cropped = croppedBitmap
                handler.post { callback.onSuccess(cropped) }
            } catch (e: Throwable) {
                handler.post { callback.onError(e) }
            }
        }
    }

    private fun toBitmapPoint(x: Float, y: Float): FloatArray {
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        val point = floatArrayOf(x - paddingLeft, y - paddingTop)
        inverse.mapPoints(point)
        return point
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only FREE mode takes touches here; in SimpleCropView the frame can be moved and resized
        // in every mode.
        if (cropMode != CropMode.FREE) return super.onTouchEvent(event)
        val bitmap = imageBitmap ?: return super.onTouchEvent(event)
        val point = toBitmapPoint(event.x, event.y)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dragStart = point
            // Each drag draws a new frame from where the finger went down, rather than moving or
            // resizing the old frame as SimpleCropView does.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> dragStart?.let { start ->
                val rect = RectF(
                    minOf(start[0], point[0]), minOf(start[1], point[1]),
                    maxOf(start[0], point[0]), maxOf(start[1], point[1])
                )
                if (rect.intersect(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat()) &&
                    rect.width() >= 1 && rect.height() >= 1
                ) {
                    frame = rect
                    invalidate()
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = imageBitmap ?: return
        val rect = RectF(cropRect(bitmap))
        imageMatrix.mapRect(rect)
        rect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        // Only an outline is drawn here; SimpleCropView also shades the area outside the frame and
        // draws handles.
        canvas.drawRect(rect, framePaint)
    }
}

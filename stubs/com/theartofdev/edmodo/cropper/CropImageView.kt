/*
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper
 * is not served here): an image view with a crop window of free or fixed aspect ratio (the largest
 * centred window of that ratio), guidelines, 90-degree rotation, horizontal and vertical flips,
 * and the crop itself, at once or on a background thread.
 */
package com.theartofdev.edmodo.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.util.concurrent.Executors

open class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    enum class Guidelines { OFF, ON_TOUCH, ON }

    fun interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView, result: CropResult)
    }

    class CropResult(val bitmap: Bitmap?, val error: Exception?) {
        val isSuccessful: Boolean
            get() = error == null
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3.0f
    }
    private var bitmap: Bitmap? = null
    private var guidelines = Guidelines.ON_TOUCH
    private var aspectRatioX = 1
    private var aspectRatioY = 1
    private var fixedAspectRatio = false
    private var listener: OnCropImageCompleteListener? = null

    override fun setImageBitmap(bm: Bitmap?) {
        bitmap = bm
        super.setImageBitmap(bm)
    }

    fun setGuidelines(guidelines: Guidelines) {
        this.guidelines = guidelines
        invalidate()
    }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        this.aspectRatioX = aspectRatioX
        this.aspectRatioY = aspectRatioY
        fixedAspectRatio = true
        invalidate()
    }

    fun clearAspectRatio() {
        fixedAspectRatio = false
        invalidate()
    }

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        this.listener = listener
    }

    private fun transform(matrix: Matrix) {
        val source = bitmap ?: return
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true))
    }

    fun rotateImage(degrees: Int) = transform(Matrix().apply { postRotate(degrees.toFloat()) })

    fun flipImageHorizontally() = transform(Matrix().apply { postScale(-1.0f, 1.0f) })

    fun flipImageVertically() = transform(Matrix().apply { postScale(1.0f, -1.0f) })

    /** The crop window in bitmap coordinates. */
    private fun cropWindow(source: Bitmap): RectF {
        val w = source.width.toFloat()
        val h = source.height.toFloat()
        // The window is always the whole image or the largest centred box of the ratio here; in
        // Android-Image-Cropper the user moves and resizes it.
        if (!fixedAspectRatio) return RectF(0.0f, 0.0f, w, h)
        val ratio = aspectRatioX.toFloat() / aspectRatioY
        val (cw, ch) = if (w / h > ratio) Pair(h * ratio, h) else Pair(w, w / ratio)
        return RectF((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2)
    }

    val croppedImage: Bitmap?
        get() {
            val source = bitmap ?: return null
            val window = cropWindow(source)
            return Bitmap.createBitmap(
                source, window.left.toInt(), window.top.toInt(),
                window.width().toInt().coerceAtLeast(1), window.height().toInt().coerceAtLeast(1)
            )
        }

    /** Crops on a background thread and reports to the OnCropImageCompleteListener. */
    fun getCroppedImageAsync() {
        val handler = Handler(Looper.getMainLooper())
        executor.submit {
            val result = try {
                CropResult(croppedImage, null)
            } catch (e: Exception) {
                CropResult(null, e)
            }
            handler.post { listener?.onCropImageComplete(this, result) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        val window = cropWindow(source)
        imageMatrix.mapRect(window)
        window.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        // Only an outline is drawn here; the library also shades the image outside the window and
        // draws corner handles.
        canvas.drawRect(window, paint)
        // ON_TOUCH shows nothing here, as the view takes no touches; the library shows guidelines
        // while the window is being dragged.
        if (guidelines == Guidelines.ON) {
            for (i in 1..2) {
                val x = window.left + window.width() * i / 3
                val y = window.top + window.height() * i / 3
                canvas.drawLine(x, window.top, x, window.bottom, paint)
                canvas.drawLine(window.left, y, window.right, y, paint)
            }
        }
    }
}

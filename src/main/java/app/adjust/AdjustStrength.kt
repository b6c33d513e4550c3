/*
 * At construction, picks the one setter of the given GPUImage filter that the ruler should drive
 * and wraps it in a Listener; every later value is mapped linearly into that filter's range and
 * passed to the setter. Only one parameter per filter is driven, for example shadows but not
 * highlights, red but not green or blue. Filters of any other type get a null listener, so callers
 * must check for null before sending values.
 */
package app.adjust

import android.graphics.PointF
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/**
 * Turns a ruler value (0..100) into the strength of one adjust filter. listener is null for a
 * filter that has no strength.
 */
class AdjustStrength(filter: GPUImageFilter) {

    /**
     * A fun interface, so each branch below can build its listener from a lambda.
     */
    fun interface Listener {
        fun onValueChanged(value: Int)
    }

    /**
     * The smart casts inside the lambdas hold because filter is a constructor parameter that
     * cannot be reassigned.
     */
    var listener: Listener? = when (filter) {
        is GPUImageContrastFilter -> Listener { filter.setContrast(range(it, 0.0f, 2.0f)) }
        is GPUImageHighlightShadowFilter -> Listener { filter.setShadows(range(it, 0.0f, 1.0f)) }
        is GPUImageToneCurveFilter -> Listener {
            // Only the middle control point moves: its output runs from 0.25 at ruler 0 to 0.75 at
            // ruler 100, while black and white stay at (0,0) and (1,1).
            filter.setRgbCompositeControlPoints(
                arrayOf(PointF(0.0f, 0.0f), PointF(0.5f, range(it, 0.25f, 0.75f)), PointF(1.0f, 1.0f))
            )
        }
        is GPUImageGammaFilter -> Listener { filter.setGamma(range(it, 0.0f, 3.0f)) }
        is GPUImageBulgeDistortionFilter -> Listener { filter.setScale(range(it, -1.0f, 1.0f)) }
        is GPUImageExposureFilter -> Listener { filter.setExposure(range(it, -2.0f, 2.0f)) }
        is GPUImageRGBFilter -> Listener { filter.setRed(range(it, 0.5f, 1.5f)) }
        is GPUImageVignetteFilter -> Listener { filter.setVignetteStart(range(it, 0.0f, 1.0f)) }
        is GPUImageSharpenFilter -> Listener { filter.setSharpness(range(it, -4.0f, 4.0f)) }
        is GPUImageWhiteBalanceFilter -> Listener { filter.setTemperature(range(it, 2000.0f, 8000.0f)) }
        is GPUImageVibranceFilter -> Listener { filter.setVibrance(range(it, -1.2f, 1.2f)) }
        is GPUImageSaturationFilter -> Listener { filter.setSaturation(range(it, 0.0f, 2.0f)) }
        is GPUImageHueFilter -> Listener { filter.setHue(range(it, 0.0f, 360.0f)) }
        else -> null
    }

    /**
     * start is reached at 0 and end at 100; for exposure (-2..2), 75 gives 4 * 75 / 100 - 2 = 1.0.
     * Values outside 0..100 are not clamped and extrapolate past the range.
     */
    private fun range(percentage: Int, start: Float, end: Float): Float =
        (end - start) * percentage / 100.0f + start
}

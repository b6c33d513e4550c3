/*
 * Each constant pairs a starting strength with its icon. value is a public mutable field, so any
 * code can overwrite it, and the enum constant keeps the new value until the process ends.
 */
package app.filter

import com.galleryphoto.gallery.R

/**
 * The adjust tools of the photo editor, in EditPhotoActivity.adjustments order. value is the
 * tool's strength (0..100), shared by everything using that tool in the process.
 */
enum class FilterType(@JvmField var value: Int, val iconRes: Int) {
    /**
     * The numbers below are starting strengths; for example, Contrast begins at 65 and Tone at 0.
     */
    Contrast(65, R.drawable.ic_adjust_contrast),
    Fade(45, R.drawable.ic_adjust_fade),
    Tone(0, R.drawable.ic_adjust_tone),
    Grain(0, R.drawable.ic_adjust_grain),
    Convex(100, R.drawable.ic_adjust_convex),
    Exposure(50, R.drawable.ic_adjust_exposure),
    Ambiance(100, R.drawable.ic_adjust_ambiance),
    Vignette(70, R.drawable.ic_adjust_vignette),
    Sharpen(50, R.drawable.ic_adjust_sharpen),
    Temperatur(65, R.drawable.ic_adjust_temperature),
    Vibrance(45, R.drawable.ic_adjust_vibrance),
    Saturation(45, R.drawable.ic_adjust_saturation),
    Skintone(0, R.drawable.ic_adjust_skintone);
}

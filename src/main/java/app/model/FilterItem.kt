package app.model

import android.graphics.Bitmap
import app.filter.FilterPreset

/**
 * One row of the classic editor's filter strip: a preview bitmap and the preset that made it.
 */
class FilterItem(@JvmField var bitmap: Bitmap, @JvmField val filter: FilterPreset)

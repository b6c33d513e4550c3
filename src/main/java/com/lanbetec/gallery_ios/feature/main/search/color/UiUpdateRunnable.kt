/*
 * When run, this simulates a tap on the activity's textSelect view, so that view's own click
 * listener does the work; it must run on the main thread once the view exists.
 */
package com.lanbetec.gallery_ios.feature.main.search.color

import android.widget.TextView
import com.galleryphoto.gallery.R

/**
 * Before the delete confirmation (type 11): runs the Select/Cancel control, as the location
 * screen does before its confirmation.
 */
class UiUpdateRunnable(
    private val activity: ColorPhotoDetailActivity,
    private val type: Int
) : Runnable {
    override fun run() {
        activity.findViewById<TextView>(R.id.textSelect).performClick()
    }
}

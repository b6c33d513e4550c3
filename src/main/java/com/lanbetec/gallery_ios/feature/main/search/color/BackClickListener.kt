/*
 * Goes through onBackPressed, so the on-screen control and the system back key behave alike.
 */
package com.lanbetec.gallery_ios.feature.main.search.color

import android.view.View

/**
 * The back control (type 13): leaves selection first, else closes the screen.
 */
class BackClickListener(
    private val activity: ColorPhotoDetailActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}

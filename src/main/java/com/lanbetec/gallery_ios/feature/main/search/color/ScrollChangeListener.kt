/*
 * Each scroll change becomes a header update: the grid's own vertical offset is read and passed,
 * negated, to a new SelectionModeListener for the activity.
 */
package com.lanbetec.gallery_ios.feature.main.search.color

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallery.colordetail.SelectionModeListener

/**
 * Scroll of the photo grid (type 1): the header turns grey while the grid is scrolled away from
 * its top. SelectionModeListener reads only the sign: negative once scrolled, 0 at the top.
 */
class ScrollChangeListener(
    private val activity: ColorPhotoDetailActivity,
    private val type: Int
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The scrollY argument is not used. Only a RecyclerView may carry this listener, or the
        // cast fails; an offset of 240 px gives -240f.
        val offset = (v as RecyclerView).computeVerticalScrollOffset()
        SelectionModeListener(activity).invoke(-offset.toFloat())
    }
}

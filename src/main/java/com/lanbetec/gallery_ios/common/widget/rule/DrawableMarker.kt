/*
 * Marker that draws a drawable resource at its intrinsic size. loadDrawable turns drawableRes into
 * drawable and records it against the label in a shared weak map. Until loadDrawable has run,
 * getBounds reports an empty rect and draw paints nothing.
 */
package com.lanbetec.gallery_ios.common.widget.rule

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.view.View
import java.util.WeakHashMap

class DrawableMarker : ClickableMarker() {
    @JvmField
    var drawableRes = 0

    /**
     * writeToParcel skips this field and writes drawableRes instead, so the drawable has to be
     * loaded again from that id.
     */
    @Transient
    @JvmField
    var drawable: Drawable? = null
    @JvmField
    var value = 0

    override fun loadDrawable(view: View) {
        if (drawableRes != -1) {
            drawable = view.resources.getDrawable(drawableRes)

            val map = drawableCaches
            // Removes every earlier entry with this label before the new one is added, so
            // afterwards the label maps from exactly one drawable. A null label is matched the
            // same way. Entries also drop out once their drawable key is garbage collected.
            map.entries.removeAll { it.value == label }
            map[drawable] = label
        }
    }

    /**
     * Fills the caller's rect with the intrinsic width and height at the origin, or 0 by 0 when
     * nothing is loaded.
     */
    override fun getBounds(rect: Rect) {
        rect.set(
            0,
            0,
            drawable?.intrinsicWidth ?: 0,
            drawable?.intrinsicHeight ?: 0
        )
    }

    override fun draw(canvas: Canvas) {
        if (drawable == null) {
            return
        }

        // Bounds are set again on every draw, so the drawable always paints at its intrinsic size
        // from the canvas origin.
        drawable!!.setBounds(0, 0, drawable!!.intrinsicWidth, drawable!!.intrinsicHeight)
        drawable!!.draw(canvas)
    }

    override fun value(): Int {
        return value
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel order is label, drawableRes, value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(drawableRes)
        dest.writeInt(value)
    }

    companion object {
        @JvmField
        val drawableCaches: WeakHashMap<Drawable?, String?> = WeakHashMap()
    }
}

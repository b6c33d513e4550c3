/*
 * Switches the top bar of the color photo detail screen between two color schemes based on the
 * sign of a float argument. A negative value gives grey cards with white text and icons, shows
 * holderTop and calls showSelectionBar. Zero or a positive value gives greyHolder cards with
 * bluePrimaryDark text and icons, a black title, hides holderTop and calls hideSelectionBar.
 */
package app.gallery.colordetail

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity
import com.galleryphoto.gallery.R
import app.dispatch.getColorOrDefault
import app.dispatch.setTint
import kotlin.jvm.internal.Lambda

class SelectionModeListener(
    private val activity: ColorPhotoDetailActivity
) : Lambda<Unit>(1), Function1<Float, Unit> {
    /**
     * Only the sign of p1 matters: -0.5f selects the white scheme, while 0f counts as non-negative
     * and selects the blue one.
     */
    override fun invoke(p1: Float) {
        val a = activity
        (activity.findCachedViewById(R.id.cardSelect) as CardView)
            .setCardBackgroundColor(
                if (p1 < 0f) {
                    getColorOrDefault(
                        a,
                        R.color.grey
                    )
                } else getColorOrDefault(
                    a,
                    R.color.greyHolder
                )
            )
        (activity.findCachedViewById(R.id.textSelect) as TextView)
            .setTextColor(
                if (p1 < 0f) getColorOrDefault(
                    a,
                    R.color.white
                ) else getColorOrDefault(a, R.color.bluePrimaryDark)
            )


        (activity.findCachedViewById(R.id.cardSelectAll) as CardView)
            .setCardBackgroundColor(
                if (p1 < 0f) {
                    getColorOrDefault(
                        a,
                        R.color.grey
                    )
                } else getColorOrDefault(
                    a,
                    R.color.greyHolder
                )
            )
        (activity.findCachedViewById(R.id.textSelectAll) as TextView)
            .setTextColor(
                if (p1 < 0f) getColorOrDefault(
                    a,
                    R.color.white
                ) else getColorOrDefault(a, R.color.bluePrimaryDark)
            )

        (activity.findCachedViewById(R.id.img_back) as AppCompatImageView)
            .setTint(
                if (p1 < 0f) getColorOrDefault(
                    a,
                    R.color.white
                ) else getColorOrDefault(a, R.color.bluePrimaryDark)
            )

        (activity.findCachedViewById(R.id.myAlbum) as AppCompatTextView)
            .setTextColor(
                if (p1 < 0f) getColorOrDefault(
                    a,
                    R.color.white
                ) else getColorOrDefault(a, R.color.bluePrimaryDark)
            )

        (activity.findCachedViewById(R.id.textTitle) as AppCompatTextView)
            .setTextColor(
                if (p1 < 0f) getColorOrDefault(
                    a,
                    R.color.white
                ) else getColorOrDefault(a, R.color.black)
            )

        // Uses the same test as the colors so holderTop stays in step with the scheme and the
        // selection bar.
        activity.findCachedViewById(R.id.holderTop).isVisible = p1 < 0f

        if (p1 < 0f) {
            activity.showSelectionBar(a)
        } else {
            activity.hideSelectionBar(a)
        }
    }
}

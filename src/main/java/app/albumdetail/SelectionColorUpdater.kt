/*
 * Recolors the album header from a scroll offset. A negative offset turns the select cards grey,
 * their labels, back icon, album label and title white, shows the top holder and clears the light
 * status bar. Zero or positive gives grey-holder cards, blue-primary-dark labels and icon, a black
 * title, a hidden holder and a light status bar.
 */
package app.albumdetail

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.dispatch.ViewTintUtils
import app.dispatch.getColorOrDefault
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

class SelectionColorUpdater(val activity: AlbumDetailActivity) : Function1<Float, Unit> {
    /**
     * Every view is looked up again on each call. The only threshold is the sign of offset, and 0f
     * falls in the light branch.
     */
    override fun invoke(offset: Float) {
        val cardSelectAll = activity.findCachedViewById(R.id.cardSelectAll) as CardView
        val cardSelect = activity.findCachedViewById(R.id.cardSelect) as CardView
        val textSelect = activity.findCachedViewById(R.id.textSelect) as TextView
        val textSelectAll = activity.findCachedViewById(R.id.textSelectAll) as TextView
        val back = activity.findCachedViewById(R.id.img_back) as AppCompatImageView
        val myAlbum = activity.findCachedViewById(R.id.myAlbum) as AppCompatTextView
        val textTitle = activity.findCachedViewById(R.id.textTitle) as AppCompatTextView
        val topHolder = activity.findCachedViewById(R.id.holderTop)

        cardSelect.setCardBackgroundColor(
            if (offset < 0f) getColorOrDefault(activity, R.color.grey)
            else getColorOrDefault(activity, R.color.greyHolder)
        )
        cardSelectAll.setCardBackgroundColor(
            if (offset < 0f) getColorOrDefault(activity, R.color.grey)
            else getColorOrDefault(activity, R.color.greyHolder)
        )
        textSelect.setTextColor(
            if (offset < 0f) getColorOrDefault(activity, R.color.white)
            else getColorOrDefault(activity, R.color.bluePrimaryDark)
        )
        textSelectAll.setTextColor(
            if (offset < 0f) getColorOrDefault(activity, R.color.white)
            else getColorOrDefault(activity, R.color.bluePrimaryDark)
        )
        ViewTintUtils.applyColorFilter(
            back,
            if (offset < 0f) getColorOrDefault(activity, R.color.white) else getColorOrDefault(activity, R.color.bluePrimaryDark)
        )
        myAlbum.setTextColor(
            if (offset < 0f) getColorOrDefault(activity, R.color.white) else getColorOrDefault(activity, R.color.bluePrimaryDark)
        )
        // Unlike the other labels, the title turns black rather than blue-primary-dark in the
        // light state.
        textTitle.setTextColor(
            if (offset < 0f) getColorOrDefault(activity, R.color.white) else getColorOrDefault(activity, R.color.black)
        )
        topHolder.visibility = if (offset < 0f) View.VISIBLE else View.GONE

        // The status-bar style follows the same sign test, so it switches together with the header
        // colors.
        if (offset < 0f) {
            activity.clearLightStatusBar(activity)
        } else {
            activity.setLightStatusBar(activity)
        }

    }
}

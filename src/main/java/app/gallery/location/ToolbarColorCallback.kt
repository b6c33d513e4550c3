/*
 * Restyles the top bar from a float value. A negative value gives the dark style: grey cards,
 * white text and icon, and both the top holder and the selection bar shown. Zero or above gives
 * the light style and hides both.
 */
package app.gallery.location

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.dispatch.applyTint
import app.dispatch.ctxGetColor
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity

class ToolbarColorCallback(private val activity : LocationActivity) : Function1<Any, Unit> {
    override fun invoke(p1: Any): Unit {
       // The argument must be a Float, or the cast throws ClassCastException.
       val lastAlpha = p1 as Float
        // The test is strict, so -0.1f picks grey cards and white text, while exactly 0f picks
        // greyHolder cards and bluePrimaryDark text.
        activity.findViewById<CardView>(R.id.cardSelect).setCardBackgroundColor(if (lastAlpha < 0f) activity.ctxGetColor(R.color.grey) else activity.ctxGetColor(R.color.greyHolder))
        activity.findViewById<CardView>(R.id.cardSelectAll).setCardBackgroundColor(if (lastAlpha < 0f) activity.ctxGetColor(R.color.grey) else activity.ctxGetColor(R.color.greyHolder))
        activity.findViewById<TextView>(R.id.textSelect).setTextColor(if (lastAlpha < 0f) activity.ctxGetColor(R.color.white) else activity.ctxGetColor(R.color.bluePrimaryDark))
        activity.findViewById<TextView>(R.id.textSelectAll).setTextColor(if (lastAlpha < 0f) activity.ctxGetColor(R.color.white) else activity.ctxGetColor(R.color.bluePrimaryDark))
        activity.findViewById<AppCompatImageView>(R.id.img_back).applyTint(if (lastAlpha < 0f) activity.ctxGetColor(R.color.white) else activity.ctxGetColor(R.color.bluePrimaryDark))
        activity.findViewById<AppCompatTextView>(R.id.myAlbum).setTextColor(if (lastAlpha < 0f) activity.ctxGetColor(R.color.white) else activity.ctxGetColor(R.color.bluePrimaryDark))
        // In the light style the title is the one label that turns black rather than
        // bluePrimaryDark.
        activity.findViewById<AppCompatTextView>(R.id.textTitle).setTextColor(if (lastAlpha < 0f) activity.ctxGetColor(R.color.white) else activity.ctxGetColor(R.color.black))
        activity.findViewById<View>(R.id.holderTop).visibility = if (lastAlpha < 0f) View.VISIBLE else View.GONE
        if(lastAlpha < 0f){
            activity.showSelectionBar(activity)
        }else{
            activity.hideSelectionBar(activity)
        }
        return Unit
    }
}

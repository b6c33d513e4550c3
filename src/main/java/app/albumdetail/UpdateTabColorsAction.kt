/*
 * Switches DetailMediaTypeActivity's top bar between two colour schemes based on the sign of the
 * offset. A negative offset gives a grey card, white text and white back icon, and shows
 * holderTop. Zero or positive gives the greyHolder card with bluePrimaryDark text and icon, and
 * hides holderTop.
 */
package app.albumdetail

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.dispatch.ViewTintUtils
import app.dispatch.getColorOrDefault
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity
import com.galleryphoto.gallery.R

  class UpdateTabColorsAction(
  private val activity: DetailMediaTypeActivity,
  ) : (Float) -> Unit {
  /**
   * The test is strict, so an offset of -0.01 selects the white scheme while exactly 0f selects
   * the blue one.
   */
  override fun invoke(offset: Float) {
  (activity.findCachedViewById(R.id.cardSelect) as CardView).setCardBackgroundColor(activity.getColorOrDefault(if (offset < 0f) R.color.grey else R.color.greyHolder))
  (activity.findCachedViewById(R.id.textSelect) as TextView).setTextColor(if (offset < 0f) activity.getColorOrDefault(R.color.white) else activity.getColorOrDefault(R.color.bluePrimaryDark))
  // The back arrow is an image view, so it is tinted through ViewTintUtils rather than given a
  // text colour.
  ViewTintUtils.applyTint(activity.findCachedViewById(R.id.img_back) as AppCompatImageView, if (offset < 0f) activity.getColorOrDefault(R.color.white) else activity.getColorOrDefault(R.color.bluePrimaryDark))
  (activity.findCachedViewById(R.id.myAlbum) as AppCompatTextView).setTextColor(if (offset < 0f) activity.getColorOrDefault(R.color.white) else activity.getColorOrDefault(R.color.bluePrimaryDark))
  (activity.findCachedViewById(R.id.holderTop) as View).visibility = if (offset < 0f) View.VISIBLE else View.GONE

  }
  }

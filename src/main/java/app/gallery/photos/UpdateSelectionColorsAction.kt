package app.gallery.photos

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.dispatch.getColorOrDefault
import com.galleryphoto.gallery.R

/**
 * Switches the header between two colour schemes based on the sign of one number. The scroll
 * listener passes the negated scroll offset, so any position below the top gives the dark scheme
 * and the very top gives the light one. The parameter is Any?, so callers have to pass a Number.
 */
class UpdateSelectionColorsAction (private val fragment: AllPhotosFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws for null or for anything that is not a Number.
        val alpha = ((p1 as Number).toFloat())
        // An offset of 120 gives -120f, which sets grey cards, white texts, a white day label and
        // a visible holderTop. An offset of 0 gives 0f, which sets greyHolder cards,
        // bluePrimaryDark texts, a black day label and a hidden holderTop.
        fragment.requireView().findViewById<CardView>(R.id.cardSelect).setCardBackgroundColor(
            if (alpha < 0f) {
                fragment.mainActivity.getColorOrDefault(R.color.grey)
            } else {
                fragment.mainActivity.getColorOrDefault(R.color.greyHolder)
            }
        )
        fragment.requireView().findViewById<CardView>(R.id.cardSelectAll).setCardBackgroundColor(
            if (alpha < 0f) {
                fragment.mainActivity.getColorOrDefault(R.color.grey)
            } else {
                fragment.mainActivity.getColorOrDefault(R.color.greyHolder)

            }
        )
        fragment.requireView().findViewById<TextView>(R.id.textSelect).setTextColor(
           if (alpha < 0f) {
                fragment.mainActivity.getColorOrDefault(R.color.white)
           } else {
               fragment.mainActivity.getColorOrDefault(R.color.bluePrimaryDark)

           }
        )
        fragment.requireView().findViewById<TextView>(R.id.textSelectAll).setTextColor(
            if (alpha < 0f) {
                fragment.mainActivity.getColorOrDefault(R.color.white)
            } else {
                fragment.mainActivity.getColorOrDefault(R.color.bluePrimaryDark)

            }
        )
        // Only this label takes its colour resource from the branch before looking it up; the
        // others look up a colour in each branch.
        fragment.requireView().findViewById<AppCompatTextView>(R.id.textDay).setTextColor(
            fragment.mainActivity.getColorOrDefault(
                if (alpha < 0f) R.color.white else R.color.black
            )
        )

        // GONE rather than INVISIBLE, so holderTop also gives up its layout space at the top.
        fragment.requireView().findViewById<View>(R.id.holderTop).visibility = if(alpha < 0f) View.VISIBLE else View.GONE

    }
}

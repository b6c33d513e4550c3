/*
 * Reacts to star-bar changes by storing the rating on the dialog, then picking a label, a star
 * picture and an on/off flag for it through showLevel. The rating is stored before any branch
 * runs, so even 0 and unmatched values reach ratingScale.
 */
package app.rating

import android.view.View
import android.widget.RatingBar
import com.galleryphoto.gallery.R

/**
 * A rating the user picks is kept on the dialog and shown with its label and picture, then
 * submitted.
 */
class RatingChangeListener(private val dialog: RatingDialog, private val view: View) :
    RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        dialog.ratingScale = rating
        when {
            // Any value from 1 through 2.5, halves included, counts as Good; e.g. 2.0 shows
            // action_2_star.
            rating in 1.0f..2.5f -> dialog.showLevel(view, "Good", R.drawable.action_2_star, true)
            // Exact equality matches only whole and half steps; 0, values below 1 and anything
            // between the listed steps, e.g. 3.2, reach the last branch with an empty label and
            // false.
            rating == 3.0f || rating == 3.5f -> dialog.showLevel(view, "Excellent", R.drawable.action_3_star, true)
            rating == 4.0f || rating == 4.5f -> dialog.showLevel(view, "Top Notch!", R.drawable.action_4_star, true)
            rating == 5.0f -> dialog.showLevel(view, "You Rock!!", R.drawable.action_5_star, true)
            else -> dialog.showLevel(view, "", R.drawable.action_0_star, false)
        }
    }
}

/*
 * Shows a non-cancelable rating dialog with a star bar, a label and an image that follow the
 * rating. The init block inflates the layout and makes the window 85% of the screen width with a
 * transparent background. It then sets the starting level from the bar's preset rating, hands
 * later changes to RatingChangeListener and wires the close icon to dismiss. showLevel updates the
 * label and image; with isSubmit set, it also locks the bar and posts DispatchTask mode 1 after
 * 1.5 seconds.
 */
package app.rating

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.ViewTintUtils
import app.di.IntentRouter
import app.prefs.AppPreferences
import app.tasks.DispatchTask
import com.galleryphoto.gallery.R

class RatingDialog(

    val activity:AppCompatActivity,
    val router:IntentRouter,
    val preferences:AppPreferences
) :
    Dialog(activity) {

    var ratingScale:Float = 0f
    companion object{

        const val defaultFlag:Int=0
    }

    init {
        @SuppressLint("InflateParams")
        val view: View
        view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null)
        setContentView(view)
        val dialogWindow = window
        if (dialogWindow != null) {
            // Color 0 is fully transparent, so only the inflated layout's own background shows.
            dialogWindow.setBackgroundDrawable(ColorDrawable(0))
            val layoutParams: WindowManager.LayoutParams = dialogWindow.attributes
            val point = Point()

            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .getDefaultDisplay()
                .getSize(point)
            // For example, a display 1080 px wide gives (1080 * 0.85).toInt() = 918 px.
            layoutParams.width = (point.x * 0.85).toInt()
            dialogWindow.attributes = layoutParams
        }
        // Back presses and outside touches don't close the dialog; the close icon below calls
        // dismiss.
        setCancelable(false)
        // This is the rating preset by the layout, read before any listener is attached.
        var loadRating = view.findViewById<RatingBar>(R.id.star).rating
        // Values from 1.0 to 2.5 inclusive show "Good". Other values are matched exactly, so 3.5
        // gives "Excellent", while 0 or 0.5 fall through to the empty label.
        if(loadRating in 1.0f..2.5f){
            showLevel(view,"Good",R.drawable.action_2_star,false)
        }
        else if(loadRating == 3.0f||loadRating == 3.5f){
            showLevel(view,"Excellent", R.drawable.action_3_star,false)
        }
        else if(loadRating == 4.0f||loadRating == 4.5f){
            showLevel(view,"Top Notch!", R.drawable.action_4_star,false)
        }
        else if(loadRating == 5.0f){
            showLevel(view,"You Rock!!", R.drawable.action_5_star,false)
        }else {
            showLevel(view,"", R.drawable.action_0_star,false)
        }
        view.findViewById<RatingBar>(R.id.star).setOnRatingBarChangeListener(RatingChangeListener(this,view))
        var imgClose = view.findViewById<ImageView>(R.id.imgClose)
        ViewTintUtils.setOnClickAction(imgClose) {
            // Guarded so that a repeated tap after dismissal doesn't call dismiss again.
            if (isShowing()) {
                dismiss()
            }
        }
    }

    fun showLevel(
        view: View,
        text: String,
        imgGood: Int,
        isSubmit: Boolean
    ) {
        view.findViewById<TextView>(R.id.textActionLevel)!!.text = text
        view.findViewById<ImageView>(R.id.imgAction)!!.setImageResource(imgGood)
        if (isSubmit) {
            // An indicator RatingBar ignores touches, so the submitted rating can't change during
            // the delay.
            view.findViewById<RatingBar>(R.id.star).setIsIndicator(true)
            // The handler is bound to the main looper, so DispatchTask runs on the UI thread 1500
            // ms later.
            Handler(Looper.getMainLooper()).postDelayed(
                DispatchTask(this,view, 1),
                1500
            )
        }
    }

}

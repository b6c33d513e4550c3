/*
 * Reacts to a tap in DetailMediaTypeActivity's adapter. OpenMediumAction is built and stored as
 * configApp.onDismiss before either branch runs, so both paths share the same opening action. The
 * selection bar's text, tints and clickability always mirror the adapter's selectedMedia count.
 */
package app.albumdetail

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.dispatch.ViewTintUtils
import app.dispatch.getColorOrDefault
import app.dispatch.isNetworkConnected
import com.lanbetec.gallery_ios.common.App
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity
import com.galleryphoto.gallery.R

/**
 * In selection mode updates the selection bar; otherwise opens the tapped medium,
 * through the app when the controller asks for it and the network is available.
 */
class SelectionChangedCallback(
    private val activity: DetailMediaTypeActivity
) : (Int, Medium) -> Unit {
    override fun invoke(position: Int, medium: Medium) {
        val shareAction = OpenMediumAction(activity, position, medium)
        activity.configApp.onDismiss = shareAction
        if (activity.adapter.selectionMode) {
            // The count text uses the adapter's selectedMedia size; for example, 3 gives "3 item
            // selected". Share and delete then turn blue and become clickable.
            if (activity.adapter.selectedMedia.size >= 1) {
                (activity.findCachedViewById(R.id.textItemSelected) as TextView).text = activity.adapter.selectedMedia.size.toString() + " item selected"
                ViewTintUtils.applyTint(activity.findCachedViewById(R.id.imgShare) as AppCompatImageView, activity.getColorOrDefault( R.color.bluePrimaryDark))
                ViewTintUtils.applyTint(activity.findCachedViewById(R.id.imgDelete) as AppCompatImageView, activity.getColorOrDefault( R.color.bluePrimaryDark))
                (activity.findCachedViewById(R.id.imgShare) as AppCompatImageView).isClickable = true
                (activity.findCachedViewById(R.id.imgDelete) as AppCompatImageView).isClickable = true
            } else {
                (activity.findCachedViewById(R.id.textItemSelected) as TextView).text = "Choose item"
                // With nothing selected, share and delete are tinted grey and made unclickable, so
                // they cannot act on an empty selection.
                ViewTintUtils.applyTint(activity.findCachedViewById(R.id.imgShare) as AppCompatImageView, activity.getColorOrDefault( R.color.grey))
                ViewTintUtils.applyTint(activity.findCachedViewById(R.id.imgDelete) as AppCompatImageView, activity.getColorOrDefault( R.color.grey))
                (activity.findCachedViewById(R.id.imgShare) as AppCompatImageView).isClickable = false
                (activity.findCachedViewById(R.id.imgDelete) as AppCompatImageView).isClickable = false
            }
        } else {
            // The label is compared with the string "1". Any other label, or no network
            // connection, opens the medium directly through the action stored above.
            if (activity.configApp.label == "1" && activity.isNetworkConnected())
                App.getInstance().showAd(activity.configApp)
            else
                shareAction.invoke()
        }

    }
}

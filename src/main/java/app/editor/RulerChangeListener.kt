/*
 * Applies a value from the adjustment ruler to the photo, but only while the adjust list is idle.
 * It passes the value to the adjustment controller's listener and applies the selected adjustment
 * item. Then it stores the value in the current option, refreshes that row of the adjust adapter
 * and shows the tick.
 */
package app.editor

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.dispatch.runCatchingOrNull
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.widget.rule.RulerValueListener
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity

class RulerChangeListener(private val activity: EditPhotoActivity) : RulerValueListener {

    override fun onValueChanged(value: Int, displayValue: String?) {
        // isFirstRun is set by AdjustScrollListener and is true only once the adjust list has
        // stopped scrolling. This keeps the ruler values set during a scroll from being applied.
        if (!activity.isFirstRun)
            return
        // The controller's listener is told first, then applyAdjustment runs. The value is stored
        // in adjustOption only afterwards, so nothing called above can read the new value from
        // adjustOption.
        activity.adjustmentController.listener?.onValueChanged(value)
        activity.applyAdjustment(activity.selectedAdjustmentItem)

        activity.adjustOption.value = value
        // Fall back to a full refresh when the single-item update fails
        runCatchingOrNull {
            activity.adjustAdapter.selectedItem = activity.adjustOption
            // indexOf compares by equality and returns -1 when adjustOption is not in items.
            activity.adjustAdapter.notifyItemChanged(activity.adjustAdapter.items.indexOf(activity.adjustOption))
        } ?: runCatchingOrNull { activity.adjustAdapter.notifyDataSetChanged() }
        // The tick appears so the user can confirm the change.
        activity.findViewById<AppCompatImageView>(R.id.tick).visibility = View.VISIBLE
        Log.e("Main12345", "Ruler changes: $value")
    }
}

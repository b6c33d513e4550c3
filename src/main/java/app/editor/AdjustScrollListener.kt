/*
 * Keeps the adjust screen's title and ruler in step with whichever adjustment item is snapped to
 * the centre of the adjust list while it scrolls. It also records whether that list is idle, and
 * RulerChangeListener checks that flag before it applies any ruler value.
 */
package app.editor

import androidx.recyclerview.widget.RecyclerView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.widget.LsTextView
import com.lanbetec.gallery_ios.common.widget.rule.RulerView
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity

class AdjustScrollListener(private val activity: EditPhotoActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The snap view is looked up fresh on every scroll step; when the snap helper finds none,
        // such as with an empty list, the title and ruler keep their last values.
        val snapView = activity.adjustSnapHelper.value.findSnapView(activity.filterLayoutManager) ?: return
        val snapPos = activity.findViewById<RecyclerView>(R.id.recyclerAdjust).getChildAdapterPosition(snapView)
        val activeItem = activity.adjustAdapter.items[snapPos]
        activity.findViewById<LsTextView>(R.id.textTitle).text = activeItem.name
        // The ruler is moved to the stored value of the snapped item. Applying that value is left
        // to RulerChangeListener, which ignores changes while isFirstRun is false.
        activity.findViewById<RulerView>(R.id.ruler).setValue(activeItem.value)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // isFirstRun becomes true only when scrolling stops, so any ruler change reported during a
        // drag or fling is not applied.
        activity.isFirstRun = newState == RecyclerView.SCROLL_STATE_IDLE
    }
}

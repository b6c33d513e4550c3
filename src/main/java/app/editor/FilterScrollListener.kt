/*
 * Updates the editor title with the name of the item snapped to the centre of the filter list
 * while it scrolls.
 */
package app.editor

import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.gallery_ios.common.widget.LsTextView
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity
import com.galleryphoto.gallery.R

class FilterScrollListener(private val activity: EditPhotoActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With no snap view, such as while the list is empty, the title is left unchanged.
        val snapView = activity.cropSnapHelper.value.findSnapView(activity.cropLayoutManager) ?: return
        val snapPos = activity.findViewById<RecyclerView>(R.id.recyclerFilter).getChildAdapterPosition(snapView)
        activity.findViewById<LsTextView>(R.id.textTitle).text = activity.cropAdapter.items[snapPos].name
    }
}

/*
 * On each scroll of the filter list, shows the text of the snapped filter in the title view. It
 * asks filterSnapHelper for the snapped child, maps that child to its adapter position, and reads
 * the text of that item.
 */
package app.editor

import androidx.recyclerview.widget.RecyclerView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.widget.LsTextView
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity

class FilterTitleScrollListener(val activity: EditPhotoActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // While no snap view exists, for example with an empty list, findSnapView gives null and
        // the title is left unchanged.
        val findSnapView = with(activity) {
            filterSnapHelper.value.findSnapView(this.filterLayoutManager)
        } ?: return

        val filterPos = with(activity) {
            findViewById<RecyclerView>(R.id.recyclerFilter).getChildAdapterPosition(findSnapView)
        }

        with (activity) {
            findViewById<LsTextView>(R.id.textTitle).text = filterAdapter.items[filterPos].text
        }
    }
}

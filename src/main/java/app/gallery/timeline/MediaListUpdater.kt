/*
 * Replaces the fragment adapter's items with the grouped list, posting the assignment through
 * runOnUiThread so it runs on the UI thread.
 */
package app.gallery.timeline

import com.lanbetec.gallery_ios.domain.model.Medium

class MediaListUpdater(
    private val fragment: MonthGalleryFragment
) : (List<Pair<Long, List<Medium>>>) -> Unit {

    override fun invoke(list: List<Pair<Long, List<Medium>>>) {
        fragment.mainActivity.runOnUiThread {
            fragment.adapter.items = list
        }
    }
}

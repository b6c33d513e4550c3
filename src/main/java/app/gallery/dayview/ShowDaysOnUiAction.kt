/*
 * Replaces the owner adapter's items on the UI thread and redraws every row with
 * notifyDataSetChanged.
 */
package app.gallery.dayview

import com.lanbetec.gallery_ios.domain.model.Medium

internal class ShowDaysOnUiAction(
    val owner: DayGalleryFragment,
) : (List<Pair<String, List<Medium>>>) -> Unit {
    override fun invoke(days: List<Pair<String, List<Medium>>>) = owner.mainActivity.runOnUiThread {
        owner.dayAdapter.items = days
        owner.dayAdapter.notifyDataSetChanged()
    }
}

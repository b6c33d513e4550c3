/*
 * On option index 0, appends the activity's current medium, if any, to the existing selectedMedia
 * and passes that whole selection to deleteMedia.
 */
package app.detail

import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class AppendSelectionHandler(private val activity: DetailActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 0) {
            activity.currentMedium?.let {
                activity.selectedMedia.add(it)
                activity.deleteMedia(activity.selectedMedia)
            }
        }
    }
}

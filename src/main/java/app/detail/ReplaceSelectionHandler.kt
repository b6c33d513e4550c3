/*
 * On option index 0, makes the current medium, if any, the only entry of selectedMedia and passes
 * that selection to deleteMedia; ShowMediumDialogAction uses it as its sheet callback.
 */
package app.detail

import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class ReplaceSelectionHandler(private val activity: DetailActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 0) {
            activity.currentMedium?.let {
                activity.selectedMedia.apply {
                    clear()
                    add(it)
                }
                activity.deleteMedia(activity.selectedMedia)
            }
        }
    }
}

package app.gallery.year

import app.tasks.TaskRunnable
import com.lanbetec.gallery_ios.domain.model.Medium

class ListUpdater(private val fragment: YearPhotoFragment):(List<Medium>) -> Unit {
    override fun invoke(items: List<Medium>) {
        // Hands the items to the fragment through TaskRunnable on the UI thread.
        fragment.mainActivity.runOnUiThread(
                TaskRunnable(fragment, items)
        )
    }
}

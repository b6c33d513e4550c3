package app.directories

import app.tasks.TaskRunnable
import com.lanbetec.gallery_ios.domain.model.Medium

class DirectoryListCallback(private val fragment: DirectoryListFragment) :
    (ArrayList<Medium>) -> Unit {

    /**
     * Hands the located media to the UI thread as task code 2.
     */
    override fun invoke(dirs: ArrayList<Medium>) {
        fragment.mainActivity.runOnUiThread(
            TaskRunnable(
                fragment,
                dirs,
                2
            )
        )
    }
}

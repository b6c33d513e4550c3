package app.directories

import app.tasks.TaskRunnable
import com.lanbetec.gallery_ios.domain.model.Medium

class DirectoryListCallback(private val couple: DirectoryListFragment) :
    (ArrayList<Medium>) -> Unit {

    /**
     * Hands the located media to the UI thread as task code 2.
     */
    override fun invoke(dirs: ArrayList<Medium>) {
        couple.mainActivity.runOnUiThread(
            TaskRunnable(
                couple,
                dirs,
                2
            )
        )
    }
}

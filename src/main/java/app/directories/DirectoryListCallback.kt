package app.directories

import app.tasks.TaskRunnable
import com.lanbetec.gallery_ios.domain.model.Directory

class DirectoryListCallback(private val couple: DirectoryListFragment) :
    (ArrayList<Directory>) -> Unit {

    /**
     * Hands the directory list to the UI thread as task code 2.
     */
    override fun invoke(dirs: ArrayList<Directory>) {
        couple.mainActivity.runOnUiThread(
            TaskRunnable(
                couple,
                dirs,
                2
            )
        )
    }
}

/*
 * Runs after an edited photo has been written to file. It records the file as a Medium using the
 * file's name, size and modification time, reports RESULT_OK with the activity's own intent, and
 * closes the activity after a short delay.
 */
package app.editor

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.data.MediaFetcher
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity
import java.io.File

class FinishWithFileResultAction(private val file: File, private val path: String, private val activity: EditPhotoActivity) : () -> Unit {
    override fun invoke() {
        // lastModified fills both time fields of the Medium, and the record is tied to
        // activity.folderPath.
        val medium = Medium(null, file.name, path, activity.folderPath, file.lastModified(), file.lastModified(), file.length(), MediaFetcher.TYPE_IMAGES, 0, false, false, 0L, 0L, 0.0f, 0.0f)
        activity.mediumDao.insert(medium)
        activity.setResult(Activity.RESULT_OK, activity.intent)
        // The Handler uses the main looper, so finish always runs on the main thread, whichever
        // thread invoked this action.
        val handler = Handler(Looper.getMainLooper())
        val animationDuration = 500L
        // The 500 ms delay means finish runs half a second after the result is set.
        handler.postDelayed(Runnable { activity.finish() }, animationDuration)
    }
}

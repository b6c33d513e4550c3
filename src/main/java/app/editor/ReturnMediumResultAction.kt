/*
 * Runs after the editor has written an image to file. It stores a Medium built from the file's
 * name, size and modification time under activity.outputPath. It then returns RESULT_OK with the
 * activity's intent and closes the activity after 500 ms.
 */
package app.editor

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.data.MediaFetcher
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.edit.EditActivity
import java.io.File

class ReturnMediumResultAction(private val file: File, private val path: String, private val activity: EditActivity) : () -> Unit {
    override fun invoke() {
        // The file's modification time fills both time fields. The type is
        // MediaFetcher.TYPE_IMAGES, and the remaining flags and numbers start at zero or false.
        val medium = Medium(null, file.name, path, activity.outputPath, file.lastModified(), file.lastModified(), file.length(), MediaFetcher.TYPE_IMAGES, 0, false, false, 0L, 0L, 0.0f, 0.0f)
        activity.mediumDao.insert(medium)
        activity.setResult(Activity.RESULT_OK, activity.intent)
        val handler = Handler(Looper.getMainLooper())
        val animationDuration = 500L
        // Posting to the main looper makes finish run on the main thread, half a second later.
        handler.postDelayed(Runnable { activity.finish() }, animationDuration)
    }
}

package app.gallery.location

import app.media.ToastUtils
import app.theme.FileDirItem
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity

/**
 * Receives the CopyToRecycleBinTask result. True deletes the processed items; false shows a generic
 * error and deletes nothing.
 */
class ImportResultCallback(private val activity: LocationActivity, private val results: ArrayList<FileDirItem>) : Function1<Any, Unit> {
    override fun invoke(success: Any): Unit {
        if (success as Boolean) {
            activity.deleteItems(results)
        } else {
            ToastUtils.showToast(activity,R.string.unknown_error_occurred)
        }
        return Unit
    }
}

/*
 * Small tasks written as function objects; each invoke() runs on the calling thread and reports
 * through the callback it was given. One copies files into the recycle bin, one loads a folder's
 * media rows and one reads a file's GPS position. ScrollDispatch measures where the list starts
 * relative to the header.
 */
package app.dispatch

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import app.base.GalleryActivity
import app.data.dao.MediumDao
import app.media.LocationUtils
import app.media.showError
import app.theme.FileDirItem
import com.lanbetec.gallery_ios.domain.model.Medium
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Copies [paths] into the recycle bin, each file to <bin><path>, ahead of the delete confirmation;
 * the rows and the files themselves change only once the delete is confirmed. [callback] gets true
 * when all were copied.
 */
class CopyToRecycleBinTask(
    private val paths: ArrayList<String>,
    private val activity: GalleryActivity,
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        val moved = try {
            val binPath = LocationUtils.getRecycleBinPath(activity)
            for (path in paths) {
                // overwrite = true replaces an earlier bin copy of the same path; inside the bin,
                // each file keeps its full original path.
                File(path).copyTo(File(binPath + path), overwrite = true)
            }
            true
        } catch (e: Exception) {
            activity.showError(e)
            false
        }
        callback(moved)
    }
}

typealias PathsBackgroundTask = CopyToRecycleBinTask

/** Hands the media stored for the folder [path] to [callback]. */
class FolderMediaLoadTask(
    private val context: Context,
    private val mediumDao: MediumDao,
    private val path: String,
    private val callback: (List<Medium>) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(mediumDao.getByParentPath(path))
    }
}

/**
 * Reads the GPS position of the file [path] from its EXIF data into [latitude] and [longitude]
 * (0 when it has none) and hands the pair to [onLocation]. Folders are skipped.
 */
class LocationReadTask(
    private val fileItem: FileDirItem,
    private val context: Context,
    private val path: String,
    private val latitude: Ref.ObjectRef<Float?>,
    private val longitude: Ref.ObjectRef<Float?>,
    private val onLocation: (Pair<Float?, Float?>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A folder returns before onLocation is called, so the callback never hears about it.
        if (fileItem.isDirectory) return
        val latLong = try {
            ExifInterface(path).latLong
        } catch (e: Exception) {
            null
        }
        // An unreadable file, or one without GPS, yields null, which is stored as 0f for both. The
        // refs are written as well, so the caller can read them afterwards.
        latitude.element = latLong?.get(0)?.toFloat() ?: 0f
        longitude.element = latLong?.get(1)?.toFloat() ?: 0f
        onLocation(Pair(latitude.element, longitude.element))
    }
}

/**
 * Scroll hook of the album screens: hands [onOffset] how far the list's first row lies below the
 * bottom of the [header] (negative once the content runs under it).
 */
object ScrollDispatch {
    @JvmStatic
    fun dispatch(header: RelativeLayout, list: RecyclerView, anchor: RelativeLayout, onOffset: (Float) -> Unit) {
        val anchorLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)
        // When no rows are drawn, the list itself is measured.
        val firstRow: View = list.getChildAt(0) ?: list
        val rowLocation = IntArray(2)
        firstRow.getLocationInWindow(rowLocation)
        // Example: with the anchor top at 100, a header height of 50 and the first row top at 170,
        // the offset is 20; a row top of 120 gives -30.
        onOffset((rowLocation[1] - (anchorLocation[1] + header.height)).toFloat())
    }
}

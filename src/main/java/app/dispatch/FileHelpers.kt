/*
 * Gathers the gallery's file work into objects with static entry points. FileHelpers hides the
 * keyboard, resolves provider uris and opens output streams, turning failures into toasts.
 * fixDateTaken and RecycleBinRestorer.restore run on BackgroundExecutor, change MediumDao rows and
 * post their outcome back with runOnUiThread. DateTakenFixer is a preset call of fixDateTaken.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import app.data.dao.DateTakenDao
import app.data.dao.MediumDao
import app.media.BackgroundExecutor
import app.media.LocationUtils
import app.model.DateTaken
import app.theme.FileDirItem
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * File and media-store helpers that the gallery screens share.
 */
object FileHelpers {
    /** Closes the soft keyboard before a system dialog or another screen takes over. */
    @JvmStatic
    fun prepare(activity: Activity) {
        // Falls back to the window's decor view when nothing has focus, and does nothing when
        // there is no window either.
        val focused = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /** A content uri of [authority]'s FileProvider for the file at [path], or null if it has none. */
    @JvmStatic
    fun getUriForPath(activity: Activity, path: String, authority: String): Uri? = try {
        // FileProvider throws IllegalArgumentException when the file lies outside the roots
        // configured for that authority; that case becomes a toast and null.
        FileProvider.getUriForFile(activity, authority, File(path))
    } catch (e: IllegalArgumentException) {
        activity.showToast(e.toString())
        null
    }

    /** Opens the file of [fileDirItem] for writing (creating its folder) and hands the stream, or null, to [callback]. */
    @JvmStatic
    fun getFileOutputStream(activity: Activity, fileDirItem: FileDirItem, callback: (OutputStream?) -> Unit) {
        // Any failure, whether in mkdirs or in opening the file, becomes a toast and a null
        // stream. The callback runs exactly once either way, and the stream is not closed here.
        val stream = try {
            val file = File(fileDirItem.path)
            file.parentFile?.mkdirs()
            FileOutputStream(file)
        } catch (e: Exception) {
            activity.showToast(e.toString())
            null
        }
        callback(stream)
    }

    /** Asks the media scanner to index [paths], then runs [callback]. */
    @JvmStatic
    fun rescanPaths(activity: Activity, paths: List<String>, callback: (() -> Unit)?) {
        MediaScannerConnection.scanFile(activity.applicationContext, paths.toTypedArray(), null, null)
        callback?.invoke()
    }

    /**
     * Sets the date taken of each of [paths] from its EXIF date, in the media table and in the
     * date-taken table, off the main thread; then reports the outcome (a toast when [showToasts])
     * and runs [callback] on the main thread. Files without an EXIF date keep theirs.
     * [hasRescanned] tells that the media scanner has already seen the files.
     */
    @JvmStatic
    fun fixDateTaken(
        activity: AppCompatActivity,
        mediumDao: MediumDao,
        dateTakensDao: DateTakenDao,
        paths: ArrayList<String>,
        showToasts: Boolean,
        hasRescanned: Boolean,
        callback: (() -> Unit)?
    ) {
        BackgroundExecutor.execute {
            val didUpdateFile = Ref.BooleanRef()
            // Locale.ENGLISH keeps parsing independent of the device language; with no time zone
            // set, the text is read in the device's default zone.
            val exifFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH)
            val dateTakens = ArrayList<DateTaken>()
            try {
                for (path in paths) {
                    val exif = ExifInterface(path)
                    // The original capture date wins and the general date is the fallback; a file
                    // with neither is skipped.
                    val dateText = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                        ?: exif.getAttribute(ExifInterface.TAG_DATETIME) ?: continue
                    // parse throws on text it cannot read rather than returning null, and that
                    // throw ends the whole loop through the catch below.
                    val taken = exifFormat.parse(dateText)?.time ?: continue
                    val file = File(path)
                    // Media rows are updated one at a time as the loop goes, while date-taken rows
                    // are collected and inserted together after it.
                    mediumDao.updateDateTaken(path, taken)
                    dateTakens.add(
                        DateTaken(null, path, file.name, file.parent ?: "", taken, System.currentTimeMillis(), file.lastModified())
                    )
                    // A BooleanRef, so that the same flag object can be handed to
                    // FixDateTakenRunnable.
                    didUpdateFile.element = true
                }
                if (dateTakens.isNotEmpty()) {
                    dateTakensDao.insertAll(dateTakens)
                }
            } catch (e: Exception) {
                // One failure reports false for the whole call, even though media rows updated
                // before it keep their new date.
                didUpdateFile.element = false
            }
            activity.runOnUiThread(FixDateTakenRunnable(showToasts, activity, didUpdateFile, callback))
        }
    }
}

/**
 * Restores the selected recycle-bin media: each bin copy (<bin><original path>) is copied back
 * when the original is gone and then removed, and its media row leaves the bin. Runs off the main
 * thread; [callback] then runs on the main thread.
 */
object RecycleBinRestorer {
    @JvmStatic
    fun restore(
        activity: AppCompatActivity,
        mediumDao: MediumDao,
        dateTakensDao: DateTakenDao,
        paths: List<String>,
        callback: (() -> Unit)?
    ) {
        BackgroundExecutor.execute {
            val binPath = LocationUtils.getRecycleBinPath(activity)
            try {
                for (path in paths) {
                    // Works whether the path is given inside the bin or as the original. For bin
                    // B, both B + "/a/x.jpg" and "/a/x.jpg" give the original "/a/x.jpg" and the
                    // bin copy B + "/a/x.jpg".
                    val original = path.removePrefix(binPath)
                    val binCopy = File(binPath + original)
                    if (binCopy.exists()) {
                        if (!File(original).exists()) {
                            // Copies back only when nothing is at the original path, so an
                            // existing file there is never replaced; the bin copy is deleted in
                            // both cases.
                            binCopy.copyTo(File(original))
                        }
                        binCopy.delete()
                    }
                    mediumDao.updatePath(original, 0L, "recycle_bin$original")
                }
            } catch (e: Exception) {
                // The first failure stops the loop and leaves later paths as they were; the
                // callback still runs below.
                activity.runOnUiThread { activity.showToast(e.toString()) }
            }
            activity.runOnUiThread { callback?.invoke() }
        }
    }
}

/** Fixes the dates taken of the given media, with a toast on the outcome. */
object DateTakenFixer {
    /**
     * Toasts are always on; the list is copied because fixDateTaken takes an ArrayList.
     */
    @JvmStatic
    fun refreshDates(
        activity: AppCompatActivity,
        mediumDao: MediumDao,
        dateTakensDao: DateTakenDao,
        paths: List<String>,
        callback: (() -> Unit)?
    ) = FileHelpers.fixDateTaken(activity, mediumDao, dateTakensDao, ArrayList(paths), true, false, callback)
}

/*
 * Acts on a yes/no answer. On yes, it picks one path to request write access for. Once access is
 * granted, it turns the selected media into file items, drops excluded or unsupported ones, and
 * hands the rest to the activity for deletion. When preferences say SAF access is needed and the
 * first item lies outside the root path, each path is first copied under the root path on a
 * background thread. Deletion then waits until every copy is counted as done. The constructor
 * lists and the activity are held for the object's life and are only read when invoke runs.
 */
package app.detail

import app.media.BackgroundExecutor
import app.media.LocationUtils
import app.media.ToastUtils
import app.media.requiresSafAccess
import app.theme.FileDirItem
import app.util.AppUtils2
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity
import com.galleryphoto.gallery.R
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Implements (Boolean) -> Unit, so an instance can go wherever a yes/no callback is expected.
 * paths only decides which path access is requested for; selectedMediums decides what is moved.
 */
class MoveToRecycleBinAction(
    private val paths: ArrayList<String>,
    private val activity: DetailActivity,
    private val mediums: ArrayList<Medium>,
    private val selectedMediums: ArrayList<Medium>
) : (Boolean) -> Unit {

    /**
     * A false argument does nothing.
     */
    override fun invoke(value: Boolean) {
        if (value) {
            val paths = this.paths
            // Uses the first path that needs SAF, otherwise the first selected medium. If both are
            // empty, nothing happens.
            val targetPath = paths.firstOrNull { activity.requiresSafAccess(it) }
                ?: activity.selectedMedia.firstOrNull()?.fullPath
            if (targetPath != null) {
                // Everything below runs inside this callback. A denied request therefore ends the
                // action with no change and no message.
                activity.ensureWriteAccess(targetPath) { granted ->
                    if (granted) {
                        val list = ArrayList<FileDirItem>(mediums.size)
                        val mediumList = ArrayList<Medium>(mediums.size)
                        // Iterates selectedMediums. The mediums size is only a capacity hint.
                        for (medium in selectedMediums) {
                            // toThumbnailItem gives each selected medium the FileDirItem shape
                            // that the filter, the copy loop and deleteItems all work on.
                            list.add(medium.toThumbnailItem())
                            mediumList.add(medium)
                        }
                        // Filtering keeps the order of selectedMediums. For example, three
                        // selected items with one unsupported file leave two targets.
                        val target = ArrayList<FileDirItem>()
                        for (item in list) {
                            // Excluded or unsupported paths are dropped. If none remain, no access
                            // is requested.
                            if (!LocationUtils.isExcluded(activity, item.path) &&
                                AppUtils2.isSupportedFile(item.path)
                            ) {
                                target.add(item)
                            }
                        }
                        if (target.isNotEmpty()) {
                            // Only the first target's path is checked against the root path to
                            // pick the copy branch.
                            if (AppUtils2.prefs(activity).needsSafAccess() &&
                                !target.first().path.startsWith(LocationUtils.getRootPath(activity), false)
                            ) {
                                // The paths are gathered into a plain string list before the
                                // background task starts, so the loop works from that list alone.
                                val targetPaths = ArrayList<String>(target.size)
                                for (item in target) {
                                    targetPaths.add(item.path)
                                }
                                // Deletion happens only after the whole batch succeeded. Any
                                // shortfall shows the unknown-error toast and deletes nothing.
                                val onFinished = { ok: Boolean ->
                                    if (ok) {
                                        activity.deleteItems(target)
                                    } else {
                                        ToastUtils.showToast(activity, R.string.unknown_error_occurred)
                                    }
                                }
                                // The loop and onFinished both run on the executor's thread, not
                                // the main thread.
                                BackgroundExecutor.execute {
                                    // Counts paths not yet handled. For example, 3 paths with 2
                                    // successes leave 1, which shows the error toast.
                                    var size = targetPaths.size
                                    // Read once per batch, so every path in the loop is tested
                                    // against the same SD card prefix.
                                    val sdCard = AppUtils2.prefs(activity).sdCardPath()
                                    for (path in targetPaths) {
                                        // Reset for each path, so the size check below compares
                                        // only this file's bytes.
                                        var copiedBytes = 0L
                                        // An empty sdCardPath sends every path to the File branch.
                                        if (sdCard.isNotEmpty() && path.startsWith(sdCard, false)) {
                                            // Both streams start as null so the finally block can
                                            // close whichever one was opened, even when an
                                            // exception comes before the second is created.
                                            var output: OutputStream? = null
                                            var input: InputStream? = null
                                            try {
                                                // The full source path is appended after a
                                                // separator. Root "/r" and "/s/a.jpg" give
                                                // "/r//s/a.jpg".
                                                val destinationPath = LocationUtils.getRootPath(activity) + "/" + path
                                                // If getDocumentFile returns null, the uri is null
                                                // and checkNotNull throws IllegalStateException. The
                                                // catch below turns that into an uncounted path.
                                                val documentFile = LocationUtils.getDocumentFile(activity, path)
                                                val contentResolver = activity.applicationContext.contentResolver
                                                val uri = documentFile?.uri
                                                input = contentResolver.openInputStream(checkNotNull(uri))
                                                output = AppUtils2.createOutputStream(
                                                    activity, destinationPath, AppUtils2.getMimeType(path)
                                                )
                                                // Copies in 8 KB chunks until read returns -1.
                                                val buffer = ByteArray(8192)
                                                // Each read returns between 0 and 8192 bytes. For
                                                // example, a 20000-byte file reads 8192, 8192 and
                                                // 3616, then -1, leaving copiedBytes at 20000.
                                                var read = input!!.read(buffer)
                                                while (read >= 0) {
                                                    output!!.write(buffer, 0, read)
                                                    copiedBytes += read.toLong()
                                                    read = input.read(buffer)
                                                }
                                                // Flushed while the streams are still open; they are
                                                // only closed in finally, after the size check and
                                                // deleteFile.
                                                output?.flush()
                                                // The path counts as done only when the byte count
                                                // matches the document size and deleteFile on
                                                // destinationPath succeeds.
                                                if (AppUtils2.getDocumentSize(documentFile) == copiedBytes) {
                                                    // A mismatch skips this step. For example, 20000
                                                    // expected against 19000 copied leaves the path
                                                    // uncounted.
                                                    if (LocationUtils.deleteFile(activity, destinationPath, null)) {
                                                        size--
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                // A failure leaves this path uncounted and the
                                                // batch goes on. The finally block still closes both
                                                // streams.
                                                continue
                                            } finally {
                                                input?.close()
                                                output?.close()
                                            }
                                        } else {
                                            val file = File(path)
                                            // File(parent, child) joins the root path with the
                                            // full source path, so the copy mirrors the source's
                                            // folders under the root. Root /r and /s/a.jpg give
                                            // /r/s/a.jpg.
                                            val binCopy = File(LocationUtils.getRootPath(activity), path)
                                            // Read before copying, so the source's own time is
                                            // what gets applied to the copy below.
                                            val lastModified = file.lastModified()
                                            // With overwrite left false, copyRecursively throws
                                            // FileAlreadyExistsException when the copy already
                                            // exists, and NoSuchFileException when the source is
                                            // missing. Either lands in the catch, and the path
                                            // stays uncounted.
                                            try {
                                                // A true result counts this path as done.
                                                if (file.copyRecursively(binCopy)) {
                                                    size--
                                                    if (AppUtils2.prefs(activity).keepLastModified()) {
                                                        // File.lastModified returns 0 when it cannot read
                                                        // the time, so no time is copied then.
                                                        if (lastModified != 0L) {
                                                            binCopy.setLastModified(lastModified)
                                                        }
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                continue
                                            }
                                        }
                                    }
                                    // Passes true only when every path was counted as done.
                                    onFinished(size == 0)
                                }
                            } else {
                                // On this branch no copy is made: the filtered targets go straight
                                // to deleteItems.
                                activity.deleteItems(target)
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Copies each given path into the target directory from LocationUtils and reports through the
 * callback whether every copy succeeded. pathsToProcess starts at the number of paths and drops by
 * one per verified copy, so the callback gets true only when it reaches zero; an empty list
 * therefore reports true. Paths that start with the configured tree URI are read through a
 * document file stream, and all others are copied as plain files. Failures are swallowed per path
 * and show only as a false result.
 */
package app.albumdetail

import app.media.LocationUtils
import app.util.AppUtils2
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import app.io.FileUtils

/**
 * The task runs as a plain function, so the caller picks the thread, and the callback runs on that
 * same thread.
 */
class MoveFilesTask(

    val paths: ArrayList<String>, val activity: AlbumDetailActivity,
    val callback: ((success: Boolean) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        var pathsToProcess = paths.size
        val treeUri = AppUtils2.getConfig(activity).treeUri
        for (source in paths) {
            val hasUri = treeUri.isNotEmpty()

            // The prefix match is case-sensitive, and an empty tree URI sends every path to the
            // plain-file branch.
            if (hasUri && source.startsWith(treeUri, false)) {
                var out: OutputStream? = null
                var inputStream: InputStream? = null
                try {
                    val fileName = source
                    // The destination appends the whole source string, not just its last name
                    // segment, to the target directory.
                    val destinationPath = "${LocationUtils.getTargetDirectory(activity)}/${fileName}"

                    val documentFile = LocationUtils.getDocumentFile(activity, source)
                    // A missing document file makes the !! throw, and the catch below turns that
                    // into an uncounted path.
                    inputStream = activity.applicationContext.contentResolver.openInputStream(documentFile?.uri!!)
                    out = AppUtils2.getFileOutputStream(activity, destinationPath, AppUtils2.getMimeType(fileName))

                    val buf = ByteArray(8192)
                    var len: Int
                    var writtenLength: Long = 0
                    // read returns -1 at the end of the stream. Each chunk of up to 8192 bytes is
                    // written and added to writtenLength.
                    while (inputStream!!.read(buf).also { len = it } >= 0) {
                        out!!.write(buf, 0, len)
                        writtenLength += len
                    }
                    out?.flush()
                    // A copy counts only if the bytes written match the source document's size and
                    // confirmCopiedFile accepts the destination.
                    if (AppUtils2.getFileSize(documentFile) == writtenLength &&
                        LocationUtils.confirmCopiedFile(activity, destinationPath, null)
                    ) {
                        pathsToProcess--
                    }
                } catch (e: Exception) {
                    // A failure leaves this path uncounted and goes on to the next. Streams are
                    // still closed by finally.
                    continue
                } finally {
                    inputStream?.close()
                    out?.close()
                }
            } else {
                val sourceFile = File(source)
                val destinationFile = File(LocationUtils.getTargetDirectory(activity), source)
                // File.lastModified gives 0 when the time is unknown, which is why the restore
                // below skips 0.
                val oldLastModified = sourceFile.lastModified()
                try {
                    if (FileUtils.copyFile(sourceFile, destinationFile)) {
                        pathsToProcess--
                        if (AppUtils2.getConfig(activity).keepLastModified && oldLastModified != 0L) {
                            destinationFile.setLastModified(oldLastModified)
                        }
                    }
                } catch (e: Exception) {
                    // As above, a failure leaves this path uncounted and goes on to the next.
                    continue
                }
            }
        }
        // Duplicate paths are copied and counted once each, so they do not change the result.
        callback?.invoke(pathsToProcess == 0)
    }

}

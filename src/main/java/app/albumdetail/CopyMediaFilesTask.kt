/*
 * Copies every listed path into the LocationUtils.getDirectory folder and reports through the
 * optional callback whether all of them copied. fileCnt starts at the path count and drops once
 * per copy that succeeds, so the callback gets true only at zero: three paths with one failure end
 * at 1 and report false, while an empty list reports true at once.
 */
package app.albumdetail

import app.io.FileUtils
import app.media.LocationUtils
import app.util.AppUtils2
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity
import java.io.File
import java.io.InputStream
import java.io.OutputStream

class CopyMediaFilesTask(
    private val paths: ArrayList<String>,
    private val activity: DetailMediaTypeActivity,
    private val callback: ((Boolean) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        var fileCnt = paths.size
        val sdCardPath = AppUtils2.getConfig(activity).sdCardPath

        for (source in paths) {
            // The emptiness check sends only paths under a configured SD-card root through the
            // document-file route; every other path is copied as a plain file below.
            if (sdCardPath.isNotEmpty() && source.startsWith(sdCardPath, ignoreCase = false)) {
                var inputStream: InputStream? = null
                var out: OutputStream? = null
                try {
                    val destination = "${LocationUtils.getDirectory(activity)}/$source"
                    val sourceFileDocument = LocationUtils.findDocumentFile(activity, source)
                    inputStream = activity.applicationContext.contentResolver.openInputStream(sourceFileDocument!!.uri)
                    out = AppUtils2.createOutputStream(activity, destination, AppUtils2.getMimeType(source))
                    val buffer = ByteArray(8192)
                    var sourceTotal = 0L

                    // read returns -1 at end of stream, which ends the loop; each chunk's byte
                    // count adds to sourceTotal for the size check after it.
                    var count = inputStream!!.read(buffer)
                    while (count >= 0) {
                        out!!.write(buffer, 0, count)
                        sourceTotal += count
                        count = inputStream.read(buffer)
                    }
                    out?.flush()

                    // A copy counts only when the bytes read equal the document's reported size
                    // and verifyCopy also accepts the destination.
                    if (AppUtils2.getFileSize(sourceFileDocument) == sourceTotal && LocationUtils.verifyCopy(activity, destination, null)) {
                        fileCnt--
                    }
                } catch (e: Exception) {
                    // A failed copy is left uncounted and the next path follows
                    continue
                } finally {
                    // Both streams are closed here even when the catch goes on.
                    inputStream?.close()
                    out?.close()
                }
            } else {
                val source2 = File(source)
                val destination2 = File(LocationUtils.getDirectory(activity), source)
                // Read before copying so the source's timestamp can be put on the copy; a 0 from
                // File.lastModified means it could not be read, and the check below then skips it.
                val lastModified = source2.lastModified()

                try {
                    if (FileUtils.copyFile(source2, destination2)) {
                        fileCnt--
                        if (AppUtils2.getConfig(activity).isPreserveLastModified && lastModified != 0L) {
                            destination2.setLastModified(lastModified)
                        }
                    }
                } catch (e: Exception) {
                    continue
                }
            }
        }
        callback?.invoke(fileCnt == 0)
    }
}

/*
 * Builds an ACTION_SEND chooser for one file path, using a FileProvider content URI and granting
 * the receiver read access.
 */
package dispatch

import android.app.Activity
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

object ShareHelper {
    /**
     * Offers one file to the apps that accept it, through the app's file provider.
     */
    @JvmStatic
    fun shareFile(activity: Activity, path: String) {
        if (path.isEmpty()) return
        val file = File(path)
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        val uri = FileProvider.getUriForFile(activity, "com.galleryphoto.gallery.provider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "image/*"
        val intent = Intent(Intent.ACTION_SEND).apply {
            this.type = type
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }
}

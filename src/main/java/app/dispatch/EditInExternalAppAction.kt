/*
 * Opens a local media file in an external editor, as a callable action. invoke gets a content uri
 * for the path and ends quietly if there is none. It then works out a MIME type, grants uri
 * permissions where needed, and names an output file beside the source with _1 added to the name.
 * Finally it starts the editor for a result.
 */
package app.dispatch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.MediaStore
import app.media.BackgroundExecutor
import app.media.hasPathAccess
import app.media.isPathOnOTG
import app.media.showErrorToast
import app.media.toast
import app.tasks.getFilenameExtension
import app.tasks.getFilenameFromPath
import app.tasks.getMimeType
import app.tasks.getParentPath
import com.galleryphoto.gallery.R
import java.io.File

/**
 * Builds an ACTION_EDIT intent for path, open to any editor app, and starts it with request code
 * 1005, either directly or through a chooser.
 */
class EditInExternalAppAction(val activity: Activity, val path: String, val useChooser: Boolean) : () -> Unit {
    /**
     * The same authority is passed to FileHelpers.getUriForPath for both the source uri and the
     * output uri.
     */
    val authority = "com.galleryphoto.gallery"
    override fun invoke() {
        val uri = FileHelpers.getUriForPath(activity, path, authority) ?: return
        Intent().apply {
            action = Intent.ACTION_EDIT

            // Fall back to the uri path, then to the content resolver, when the path has no known type
            var mimeType = path.getMimeType()
            if (mimeType.isEmpty()) {
                val uriPath = uri.path
                mimeType = uriPath?.getMimeType() ?: ""

                if (mimeType.isEmpty()) {
                    try {
                        // An IllegalStateException from the resolver is swallowed, and the type
                        // stays empty.
                        mimeType = activity.contentResolver.getType(uri) ?: ""
                    } catch (e: IllegalStateException) {
                    }
                }
            }

            setDataAndType(uri, mimeType)

            // Read and write grants are added when isRPlus is false. When it is true, they are
            // added only if hasPathAccess allows the path or the app is the external storage
            // manager.
            if (!BackgroundExecutor.isRPlus() || (BackgroundExecutor.isRPlus() && (activity.hasPathAccess(path) || Environment.isExternalStorageManager()))) {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }

            // Keeps the part of the file name before its last dot, then appends _1. and the result
            // of getFilenameExtension, in the same parent folder.
            val file = File(path.getParentPath(), "${path.getFilenameFromPath().substringBeforeLast('.')}_1.${path.getFilenameExtension()}")
            // When isPathOnOTG holds, the editor is told to write back to the source uri rather
            // than to the _1 file.
            val output = if (activity.isPathOnOTG(path)) {
                uri
            } else {
                FileHelpers.getUriForPath(activity, file.toString(), authority)
            }

            if (!BackgroundExecutor.isRPlus()) {
                // Each app that resolves this edit intent gets read and write access to the output
                // uri, so it can write the edited file there.
                activity.packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY).forEach {
                    activity.grantUriPermission(it.activityInfo.packageName, output, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }

            if (!BackgroundExecutor.isRPlus()) {
                putExtra(MediaStore.EXTRA_OUTPUT, output)
            }

            putExtra("real_file_path_2", path)

            try {
                // The chooser is built even when useChooser is false. The result comes back to the
                // activity's onActivityResult with request code 1005.
                val chooser = Intent.createChooser(this, "Edit with")
                activity.startActivityForResult(if (useChooser) chooser else this, 1005)
            } catch (e: ActivityNotFoundException) {
                // No matching app shows no_app_found, and any other exception goes to
                // showErrorToast.
                activity.toast(R.string.no_app_found)
            } catch (e: Exception) {
                activity.showErrorToast(e)
            }
        }
    }
}

/*
 * Callback of the recycle bin move for All Photos. Failure does nothing; on success a copy of the
 * file list reaches the fragment's deleteSelected on the UI thread.
 */
package app.gallery.photos

import app.theme.FileDirItem

/**
 * Result of the move to the recycle bin: on success the files go on to the delete confirmation.
 */
class DeleteFilesAction(
    private val fragment: AllPhotosFragment,
    private val files: List<FileDirItem>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // The move runs in the background; the confirmation dialog needs the UI thread.
            fragment.mainActivity.runOnUiThread { fragment.deleteSelected(ArrayList(files)) }
        }
    }
}

/*
 * Runs with the result of a permission request and sends the selected media on to deletion. Each
 * selected Medium becomes a FileDirItem. Only those that are not excluded and need permission are
 * kept. These are either copied to the recycle bin in the background, with DeleteFilesAction as
 * the listener, or passed to AllPhotosFragment.deleteSelected. When permission is denied or no
 * file passes the filter, nothing happens.
 */
package app.gallery.photos

import app.media.BackgroundExecutor
import app.media.LocationUtils
import app.theme.FileDirItem
import app.util.AppUtils2
import app.dispatch.CopyToRecycleBinTask
import com.lanbetec.gallery_ios.domain.model.Medium

/**
 * Only selectedMediums is read for content. mediums only sets the starting list capacity.
 */
class FilterSelectedAction(
    private val mediums: java.util.ArrayList<Medium>,
    private val selectedMediums: java.util.ArrayList<Medium>,
    private val fragment: AllPhotosFragment,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            val files = ArrayList<FileDirItem>(mediums.size)
            val selectedKeys = ArrayList<Medium>(mediums.size)
            for (medium in selectedMediums) {
                files.add(medium.toThumbnailItem())
                selectedKeys.add(medium)
            }
            // A file is kept when it is not on an excluded path and AppUtils2 reports that it
            // needs permission.
            val unsafeFiles =
                files.filter { !LocationUtils.isExcludedPath(fragment.mainActivity, it.path) && AppUtils2.isFileNeedPermission(it.path) }

            if (unsafeFiles.isNotEmpty()) {
                val hasFolderProtection =
                    AppUtils2.getConfig(fragment.mainActivity).useRecycleBin

                // Only the first file's path is checked against the bin, and the whole batch
                // follows it. If the bin is on and that file is outside it, everything is copied.
                // If it already lies in the bin, or the bin is off, everything goes to
                // deleteSelected.
                if (hasFolderProtection && !unsafeFiles.first().path.startsWith(
                        LocationUtils.getRecycleBinPath(fragment.mainActivity),
                        false
                    )
                ) {
                    // The copy task gets plain paths, while the listener keeps the FileDirItems.
                    val urls =  unsafeFiles.map { it.path } as ArrayList<String>
                    val listener = DeleteFilesAction(fragment, unsafeFiles)
                    BackgroundExecutor.execute(CopyToRecycleBinTask(urls, fragment.mainActivity, listener))
                }

                else {
                    fragment.deleteSelected(unsafeFiles as ArrayList<FileDirItem>)
                }
            }

        }
    }
}

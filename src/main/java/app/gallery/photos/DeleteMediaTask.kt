package app.gallery.photos

import app.media.LocationUtils
import app.theme.FileDirItem
import app.util.AppUtils2

/**
 * Meant to run on BackgroundExecutor because it does database and file work.
 */
class DeleteMediaTask (private val selectedMediums: java.util.ArrayList<FileDirItem>, private val fragment: AllPhotosFragment) : () -> Unit {

    override fun invoke() {

        // With the bin in use, every file is recorded under "recycle_bin" plus its path before any
        // file is deleted, also files that are kept. Without it, the rows go with their files.
        if (AppUtils2.getConfig(fragment.mainActivity).useRecycleBin) selectedMediums.forEach { media ->
            fragment.mainActivity.mediumDao.updateDeleted(
                "recycle_bin${media.path}", System.currentTimeMillis(), media.path
            )

        }
        // Read once, so every file in this run is judged by the same setting.
        val hasFolderProtection =
            AppUtils2.getConfig(fragment.mainActivity).useRecycleBin
        selectedMediums.forEach { file ->
            // files outside internal storage are kept while the recycle bin is in use
            if (file.path.startsWith(
                    LocationUtils.internalStoragePath(fragment.mainActivity),
                    false
                ) || !hasFolderProtection
            ) {
                AppUtils2.deleteFile(
                    fragment.mainActivity, fragment.mainActivity.mediumDao,
                    file.path
                )
            }
        }
    }

}

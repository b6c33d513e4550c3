/*
 * Runs in two passes over the chosen items, with the activity as receiver so mediumDao is the
 * activity's. First, each item's row is updated with a path prefixed by "recycle_bin" and the
 * current time. Then AppUtils2.deleteMedium runs for each item.
 */
package com.lanbetec.gallery_ios.feature.main.search.color

import app.media.LocationUtils
import app.theme.FileDirItem
import app.util.AppUtils2

class DeleteSelectedColorsTask(
    private val selectedItems: ArrayList<FileDirItem>,
    private val activity: ColorPhotoDetailActivity
) : () -> Unit {
    override fun invoke() = activity.run {
        for (selectedItem in selectedItems) {
            mediumDao.updateDeleted(
                "recycle_bin${selectedItem.path}", System.currentTimeMillis(), selectedItem.path
            )
        }
        val isUnderFolder = AppUtils2.config(activity).isUnderFolder()

        for (file in selectedItems) {

            // When isUnderFolder is true, a path outside basePath keeps its updated row but skips
            // deleteMedium.
            if (!file.path.startsWith(LocationUtils.basePath(this@run)) && isUnderFolder) {
                continue
            }
            AppUtils2.deleteMedium(
                this@run, mediumDao, file.path
            )

        }
    }
}

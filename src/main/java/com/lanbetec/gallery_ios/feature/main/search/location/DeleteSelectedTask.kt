/*
 * Marks every given item as deleted in both the medium and search tables, storing the current time
 * and its path prefixed with recycle_bin. It then deletes medium rows for items already under the
 * recycle bin path, or for all items when the recycle bin is off. As a `() -> Unit` it can be
 * handed directly to a background-thread runner.
 */
package com.lanbetec.gallery_ios.feature.main.search.location

import extensions.recycleBinPath
import helpers.config
import helpers.deleteDBPath
import app.theme.FileDirItem

class DeleteSelectedTask(
    private val items: ArrayList<FileDirItem>,
    private val activity: LocationActivity
) : () -> Unit {

    override fun invoke() {
        items.forEach { item ->
            activity.mediumDao.updateDeleted(
                "recycle_bin${item.path}",
                System.currentTimeMillis(),
                item.path
            )
            activity.searchDao.updateDeleted(
                "recycle_bin${item.path}",
                System.currentTimeMillis(),
                item.path
            )
        }

        val useRecycleBin = activity.config.useRecycleBin
        items.forEach {
            // Items outside the recycle bin stay in the database while the recycle bin is in use
            if (!it.path.startsWith(activity.recycleBinPath) && useRecycleBin) {
                return@forEach
            }
            activity.deleteDBPath(activity.mediumDao, it.path)
        }
    }
}

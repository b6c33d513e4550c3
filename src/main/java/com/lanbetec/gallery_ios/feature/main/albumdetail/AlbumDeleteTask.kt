/*
 * Deletes a batch of album items through the activity's mediumDao, reads the recycle-bin
 * preference twice, and tells the activity to refresh afterwards.
 */
package com.lanbetec.gallery_ios.feature.main.albumdetail

import app.media.LocationUtils
import app.theme.FileDirItem
import app.util.AppUtils2

internal class AlbumDeleteTask(
    private val items: ArrayList<FileDirItem>,
    private val activity: AlbumDetailActivity
): () -> Unit {


    /**
     * With the bin in use, every item gets a recycle bin row first, even one whose file is kept;
     * without it, the rows go with their files. Unlike DetailDeleteAction, this ends with
     * refreshContent on the executing thread.
     */
    override fun invoke() {


                if (AppUtils2.prefs(activity).isRecycleBinEnabled()) for (c in items){
                    activity.mediumDao.insertRecycleBinEntry("recycle_bin${c.path}",System.currentTimeMillis(),c.path)

                }

                val recyclerBinEnable = AppUtils2.prefs(activity).isRecycleBinEnabled()

                for (c in items){
                        // With the bin on, only files under internal storage are deleted: an
                        // internal path's file goes, while a path on another volume keeps its file
                        // and has only its bin row. With the bin off, every item is deleted.
                        if( !c.path.startsWith(LocationUtils.internalStoragePath(activity))&& recyclerBinEnable){
                            continue
                        }
                    AppUtils2.deleteMediumFile(activity,activity.mediumDao, c.path)
                }
                activity.refreshContent()


    }
}

package com.lanbetec.gallery_ios.feature.main.albumdetail

import app.media.LocationUtils
import app.theme.FileDirItem
import app.util.AppUtils2

internal class DetailDeleteAction(
    private val items: ArrayList<FileDirItem>,
    private val activity: DetailMediaTypeActivity
) : () -> Unit {

    override fun invoke() {
        // With the bin in use, rows are written for all items before any file is touched. Without
        // it, no copy was made, so the rows go with their files below.
        if (AppUtils2.prefs(activity).isRecycleBinEnabled()) for (c in items) {
            val recycleBinPath = "recycle_bin${c.path}"
            activity.mediumDao.insertRecycleBinEntry(
                recycleBinPath,
                System.currentTimeMillis(),
                c.path
            )
        }

        val recycleBinEnable = AppUtils2.prefs(activity).isRecycleBinEnabled()
        // A file is kept only when the bin is enabled and its path lies outside internal storage.
        for (c in items) {
            if (!c.path.startsWith(LocationUtils.internalStoragePath(activity))&& recycleBinEnable) {
                continue
            }
            AppUtils2.deleteMediumFile(activity, activity.mediumDao, c.path)
        }



        // invoke runs on BackgroundExecutor, so finish is posted to the UI thread.
        activity.runOnUiThread {
            activity.finish()
        }
    }

}

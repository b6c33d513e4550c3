/*
 * Shares the file at positionGallery in listDetail through ShareHelper; for a null or empty list
 * it passes an empty path instead.
 */
package app.detail

import dispatch.ShareHelper
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

class ShareCurrentMediumAction(private val activity: DetailActivity) : () -> Unit {
    override fun invoke() {
        val path = activity.listDetail?.let {
            if (it.isNotEmpty()) it[activity.positionGallery].fullPath else ""
        } ?: ""
        ShareHelper.shareFile(activity, path)
    }
}

package app.albumdetail

import app.media.PathUtils
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity

/**
 * Picks the first path that needs write access, falling back to the first selected medium,
 * and asks for access before processing the selection.
 */
class FindSelectedPathAction(
    private val pathList: ArrayList<String>,
    private val activity: DetailMediaTypeActivity,
    private val mediaList: ArrayList<Medium>,
    private val selectedMedia: ArrayList<Medium>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (!value) return
        // Access is requested for one path only. If no path needs it, the adapter's first
        // mediaItem is used. If there are no items, nothing happens.
        val firstValidPath = pathList.firstOrNull { PathUtils.needsWritePermission(activity, it) }
            ?: activity.adapter.selectedMedia.firstOrNull()?.fullPath ?: return
        activity.checkStoragePermission(firstValidPath, ProcessSelectedMediaAction(mediaList, selectedMedia, activity))
    }
}

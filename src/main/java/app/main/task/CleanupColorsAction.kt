package app.main.task

import com.lanbetec.gallery_ios.domain.model.SearchColor
import com.lanbetec.gallery_ios.feature.main.MainActivity

class CleanupColorsAction(@JvmField val activity: MainActivity) : (ArrayList<SearchColor>) -> Unit {
    /**
     * Runs one path lookup and at most one insert per color, on the caller's thread.
     */
    override fun invoke(colors: ArrayList<SearchColor>) {
        if (colors.isNotEmpty()) {
            for (color in colors) {
                // Only colors whose path is not stored yet get inserted
                val path = if (activity.searchDao.findByPath(color.photo) == null) {
                    color.photo
                } else {
                    null
                }
                if (path != null) {
                    activity.searchDao.insert(color)
                }
            }
        }
    }
}

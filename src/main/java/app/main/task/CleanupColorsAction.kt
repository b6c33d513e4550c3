package app.main.task

import com.lanbetec.gallery_ios.domain.model.SearchColor
import com.lanbetec.gallery_ios.feature.main.MainActivity

class CleanupColorsAction(@JvmField val activity: MainActivity) : (ArrayList<SearchColor>) -> Unit {
    /**
     * Runs at most one path lookup and at most one insert per color, on the caller's thread.
     */
    override fun invoke(colors: ArrayList<SearchColor>) {
        if (colors.isNotEmpty()) {
            val added = HashSet<String>()
            for (color in colors) {
                // Only colors whose path was not stored before this run get inserted, so every
                // color of a new medium is kept
                val path = if (color.photo in added || activity.searchDao.findByPath(color.photo) == null) {
                    color.photo
                } else {
                    null
                }
                if (path != null) {
                    activity.searchDao.insert(color)
                    added.add(path)
                }
            }
        }
    }
}

/*
 * Turns a color label into a search entry for one medium: each call builds a SearchColor that
 * copies the medium's id, path, date taken, type, location and deletion time, pairs them with the
 * given color, and appends it to the activity's searchColors list.
 */
package app.main.task

import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.SearchColor
import com.lanbetec.gallery_ios.feature.main.MainActivity

class AddColorAction(@JvmField val activity: MainActivity, @JvmField val medium: Medium) : (String) -> Unit {
    override fun invoke(color: String) {
        activity.searchColors.add(
            SearchColor(
                id = 0,
                photoId = medium.id,
                photo = medium.fullPath,
                dateTaken = medium.dateTaken,
                type = medium.type,
                color = color,
                latLocation = medium.latLocation,
                longLocation = medium.longLocation,
                isFavorite = false,
                deletedTs = medium.deletedTs
            )
        )
    }
}

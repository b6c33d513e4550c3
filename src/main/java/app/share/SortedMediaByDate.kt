package app.share

import com.lanbetec.gallery_ios.domain.model.Medium

// Returns the given media sorted by the date they were taken.
class SortedMediaByDate(private val mediaList: List<Medium>) : () -> List<Medium> {
    override fun invoke(): List<Medium> {
        // A stable sort, so equal dates keep input order.
        return mediaList.sortedWith(compareBy { it.dateTaken })
    }
}

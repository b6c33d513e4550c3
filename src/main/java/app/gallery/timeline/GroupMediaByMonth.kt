package app.gallery.timeline

import com.lanbetec.gallery_ios.domain.model.Medium
import java.io.File
import java.util.Calendar

class GroupMediaByMonth(
    private val media: List<Medium>,
    private val fragment: MonthGalleryFragment
) : () -> List<Pair<Long, List<Medium>>> {

    override fun invoke(): List<Pair<Long, List<Medium>>> {
        return media.run {
            // Keeps only media with deletedTs of zero whose file exists. The survivors are stored
            // on the fragment before grouping.
            filter { (it.deletedTs == 0L) && File(it.fullPath).exists() }.also {
                fragment.mediaItems = it
            }.groupBy {
                // The key is dateTaken with hour, minute, second and millisecond zeroed in the
                // default time zone. Groups keep first-seen order.
                Calendar.getInstance().apply {
                    timeInMillis = it.dateTaken
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
            }.toList()
        }
    }
}

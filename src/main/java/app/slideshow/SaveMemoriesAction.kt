/*
 * Saves a memory's title and description from the edit dialog, keyed by the full path of the
 * activity's first medium. It then shows them in the slideshow's location and date labels and
 * dismisses the dialog.
 */
package app.slideshow

import android.app.Dialog
import androidx.appcompat.widget.AppCompatTextView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.widget.LsEditText
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

class SaveMemoriesAction(
    val activity: SlideMemoriesActivity,
    val dialog: Dialog
) : Function0<Unit> {

    override fun invoke() {
        // With a null or empty media list, the key passed is the ?: fallback.
        activity.searchDao.updateMemoryTitle(
            dialog.findViewById<LsEditText>(R.id.textTitleMemories).text.toString(),
            dialog.findViewById<LsEditText>(R.id.textDesMemories).text.toString(),
            activity.mediaList?.firstOrNull()?.fullPath ?: ""
        )

        // Stored on the activity so that ShowListAction can later copy them into the list panel's
        // labels.
        activity.locationText = dialog.findViewById<LsEditText>(R.id.textTitleMemories).text.toString()
        activity.dateTimeText = dialog.findViewById<LsEditText>(R.id.textDesMemories).text.toString()

        (activity.findCachedViewById(R.id.textLocationSlide) as AppCompatTextView).text = activity.locationText
        (activity.findCachedViewById(R.id.textDateSlide) as AppCompatTextView).text = activity.dateTimeText
        dialog.dismiss()
    }
}

/*
 * Runnable that, for kind 7, puts an album detail screen into selection mode over a given media
 * list. The list goes to the detail adapter, selection mode is turned on, then the detail grid is
 * shown and the insert and album lists are hidden. Other kinds do nothing.
 */
package app.tasks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity

/**
 * UI-thread step chosen by [kind]: 7 shows the media of the album picked in the add-photo sheet,
 * ready to be selected.
 */
class DispatchRunnable(private val target: Any, private val payload: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                // target must be an AlbumDetailActivity and payload a List of Medium; a wrong
                // target throws ClassCastException here.
                val activity = target as AlbumDetailActivity
                @Suppress("UNCHECKED_CAST")
                val media = payload as List<Medium>
                activity.detailAdapter.submitList(media)
                activity.detailAdapter.selectionMode = true
                // Afterwards only the detail grid of the three lists is visible.
                activity.findViewById<RecyclerView>(R.id.recyclerViewDetailPhoto).visibility = View.VISIBLE
                activity.findViewById<RecyclerView>(R.id.recyclerViewPhotoInsert).visibility = View.GONE
                activity.findViewById<RecyclerView>(R.id.recyclerViewMyAlbum).visibility = View.GONE
            }
        }
    }
}

/*
 * Submits the list only when the chooser's RecyclerView holds a MediaAdapter; with no adapter or
 * another kind the call does nothing. It touches views, so it must run on the main thread.
 */
package app.coroutine

import adapters.MediaAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.cdo.ChooseFileEditAfterCallActivity

/**
 * Shows the chooser's photos in its list.
 */
class FileListCallback(private val activity: ChooseFileEditAfterCallActivity) : (List<Medium>) -> Unit {
    override fun invoke(media: List<Medium>) {
        (activity.findViewById<RecyclerView>(R.id.recyclerChooseFile).adapter as? MediaAdapter)?.submitList(media)
    }
}

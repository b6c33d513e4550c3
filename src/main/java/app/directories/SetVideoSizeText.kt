/*
 * Shows how many media were given, not their byte size, in the tvVideoSize view. If the host has
 * no cached view with that id, nothing changes.
 */
package app.directories

import androidx.appcompat.widget.AppCompatTextView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium

class SetVideoSizeText(
    private val host: DirectoryListFragment,
    private val mediaList: List<Medium>
) : Function0<Unit> {
    override fun invoke() {
        (host.findCachedViewById(R.id.tvVideoSize) as AppCompatTextView?)
            ?.text = mediaList.size.toString()
    }
}

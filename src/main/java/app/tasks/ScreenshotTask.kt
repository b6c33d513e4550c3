/*
 * UI runnable that, for kind 4, fills the albums page's screenshot tile from a Directory. The
 * count text gets mediaCount, and the cover image loads the directory's thumbnail file through
 * Glide tied to the fragment.
 */
package app.tasks

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.directories.DirectoryListFragment
import com.bumptech.glide.Glide
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Directory
import java.io.File

/**
 * UI-thread step chosen by [kind]: 4 shows the screenshots folder's count and cover on the
 * albums page.
 */
class ScreenshotTask(private val target: Any, private val payload: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                // target must be a DirectoryListFragment and payload a Directory, or these casts
                // throw ClassCastException.
                val fragment = target as DirectoryListFragment
                val directory = payload as Directory
                (fragment.findCachedViewById(R.id.textCountScreenShots) as AppCompatTextView).text =
                    directory.mediaCount.toString()
                // Glide.with(fragment) ties the load to the fragment's lifecycle, so it is paused
                // and cleared along with the fragment.
                Glide.with(fragment).load(File(directory.thumbnail))
                    .into(fragment.findCachedViewById(R.id.imageScreenShots) as AppCompatImageView)
            }
        }
    }
}

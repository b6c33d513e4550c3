/*
 * A fragment that takes its album list and both callbacks in the constructor. setupViews binds
 * them to a FeaturedAdapter grid and a back button, and onDestroyCleanup detaches the adapter's
 * tap callback.
 */
package app.directories

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Directory

/**
 * The "See all" page: every album in a grid over the Albums tab. A tap opens the album; back
 * closes the page.
 */
class AllAlbumFragment(
    private val directories: List<Directory>,
    private val onDirectoryClick: (Directory) -> Unit,
    private val onClose: () -> Unit
) : AllAlbumFragmentBase() {

    private val albumAdapter by lazy { FeaturedAdapter(false) }

    override fun setupViews() {
        albumAdapter.itemClickListener = onDirectoryClick
        albumAdapter.setData(directories)
        requireView().findViewById<RecyclerView>(R.id.rcvAllAlbum).adapter = albumAdapter
        requireView().findViewById<View>(R.id.layoutBackAllAlbum).setOnClickListener { onClose() }
    }

    fun handleBack() = onClose()

    override fun onDestroyCleanup() {
        // After this, taps on rows that are still drawn do nothing instead of reaching
        // onDirectoryClick.
        albumAdapter.itemClickListener = null
    }
}

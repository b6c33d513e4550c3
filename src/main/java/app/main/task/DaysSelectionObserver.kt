/*
 * Observes values for one of three fragments, chosen by the kind given at construction, and casts
 * both the target and the value to match. Kind 1 hands a memories list to MemoriesGrouper and
 * MemoriesListShower on the fragment's view lifecycle scope. Kind 2 moves the Library pager to an
 * index. Every other kind ignores the value and scrolls All Photos to the medium whose id
 * ShowInAllPhotosAction writes to prefs.indexSelected.
 */
package app.main.task

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.executeAsyncTask
import app.gallery.photos.AllPhotosFragment
import app.gallery.ui.MemoriesFragment
import app.gallery.ui.MemoriesGrouper
import app.gallery.ui.MemoriesListShower
import app.gallery.ui.NoOpCallback
import app.ui.gallery.GalleryFragment
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.util.custom.CustomViewPager
import com.lanbetec.gallery_ios.domain.model.Memories

/**
 * One observer for the Library and For You pages; the kind picks the page.
 * 1: the memories rows of For You; 2: the Library pager page; 3: All Photos scrolls to the medium
 * that the Days page picked.
 */
class DaysSelectionObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // A target or value of the wrong type for the kind throws ClassCastException.
        when (kind) {
            1 -> {
                val fragment = target as MemoriesFragment
                val list = value as List<Memories>
                // The view lifecycle scope is cancelled when the fragment's view is destroyed, so
                // the work stops with it.
                fragment.viewLifecycleOwner.lifecycleScope.executeAsyncTask(
                    NoOpCallback,
                    MemoriesGrouper(list),
                    MemoriesListShower(fragment)
                )
            }

            2 -> {
                val fragment = target as GalleryFragment
                // value must be an Int page index, and requireView throws if the fragment has no
                // view.
                fragment.requireView().findViewById<CustomViewPager>(R.id.view_pager_gallery).currentItem = value as Int
            }

            else -> {
                val fragment = target as AllPhotosFragment
                val id = fragment.mainActivity.prefs.indexSelected.get()
                // For example, if the stored id matches the fifth medium, position is 4 and the
                // list scrolls there. No match gives -1 and no scroll.
                val position = fragment.mediums.indexOfFirst { it.id == id }
                if (position >= 0) {
                    fragment.requireView().findViewById<RecyclerView>(R.id.rcv_all_photos).scrollToPosition(position)
                }
            }
        }
    }
}

/*
 * Routes each Observer update to one of several screens, picked by the integer type given at
 * construction: the target is cast to that screen's class and the value to the data it expects.
 * Type 0 narrows an album's preloaded media to the folders under its directory, then refreshes the
 * list, counts, empty state and stored folder record. Types 1 and 2 pass non-empty lists to a
 * background task through executeAsyncTask. Types 3 and 4 move a pager or day list to a position,
 * and any other type fills the map section of a search page. A type paired with the wrong target
 * or value type fails with ClassCastException inside onChanged.
 */
package app.albumdetail

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.FileListBlock
import app.coroutine.FileListCallback
import app.coroutine.IoDispatcher
import app.data.MediaFetcher
import app.dispatch.executeAsyncTask
import app.gallery.dayview.DayGalleryFragment
import app.gallery.ui.FilteredMemoriesGrouper
import app.gallery.ui.MemoriesFragment
import app.gallery.ui.MemoriesListUpdater
import app.gallery.ui.NoOpCallback
import app.model.FolderInApp
import app.ui.gallery.GalleryFragment
import app.util.AppUtils2
import com.bumptech.glide.Glide
import com.lanbetec.gallery_ios.common.util.custom.CustomViewPager
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.Memories
import com.lanbetec.gallery_ios.domain.model.Search
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import com.lanbetec.gallery_ios.feature.main.cdo.ChooseFileEditAfterCallActivity
import com.galleryphoto.gallery.R
import search.SearchFragment
import java.io.File

/**
 * Each branch casts target without a check, so one instance serves exactly one kind of screen and
 * its type must match that target.
 */
class ChangeObserver(val target: Any, val type: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                val activity = target as AlbumDetailActivity
                val list = value as List<FolderInApp>
                val initialSetItems = AlbumDetailActivity.initialItems
                // When the activity has no preloaded items, the whole update is ignored, so the
                // list, counts and folder record keep their earlier state.
                if (initialSetItems.isNotEmpty()) {
                    // Only folders created under this album's directoryPath count, and the kept
                    // media stay in initialItems order, not folder order.
                    val filteredList = list.filter { folder ->
                        folder.createFolderPath == activity.directoryPath
                    }

                    // ✅ Collect the folder paths into a Set for faster lookup (O(n))
                    val pathSet = filteredList.map { folder ->
                        folder.fullPath
                    }.toSet()

                    // ✅ Efficiently filter items in a single pass (O(n))
                    val sortedList =
                        (initialSetItems as ArrayList<Medium>).filter { item -> pathSet.contains(item.fullPath) }

                    // ✅ Submit filtered list
                    activity.searchAdapter.submitList(sortedList)

                    // ✅ Update shared items if needed
                    if (sortedList.isNotEmpty()) {
                        // An empty result leaves the previous sharedItems in place.
                        AlbumDetailActivity.sharedItems = sortedList
                    }

                    // ✅ Filter only video items (O(n))
                    val videoItems = sortedList.filter { item -> item.type == MediaFetcher.TYPE_VIDEOS }

                    // ✅ Scroll to bottom
                    activity.findViewById<RecyclerView>(R.id.rcv_all_photos)
                        .scrollToPosition(activity.searchAdapter.itemCount - 1)
                    activity.findViewById<RecyclerView>(R.id.rcv_all_photos).scheduleLayoutAnimation()

                    // ✅ Update UI
                    activity.findViewById<AppCompatTextView>(R.id.count).text =
                        if (videoItems.isEmpty()) {
                            "${sortedList.size} Photos"
                        } else {
                            "${sortedList.size - videoItems.size} Photos, ${videoItems.size} Videos"
                        }

                    // The count text set just before counts photos as all kept items minus videos,
                    // so 10 items with 3 videos read "7 Photos, 3 Videos" and 10 with none read
                    // "10 Photos". The empty layout shows only when nothing was kept.
                    activity.findViewById<LinearLayout>(R.id.layoutEmpty).visibility =
                        if (sortedList.isEmpty()) View.VISIBLE else View.GONE
                    // This reads back the visibility set on the line above, so these two steps
                    // must stay in this order; the count hides exactly when the empty layout
                    // shows.
                    activity.findViewById<AppCompatTextView>(R.id.count).visibility =
                        if (activity.findViewById<LinearLayout>(R.id.layoutEmpty).visibility == View.VISIBLE)
                            View.GONE
                        else
                            View.VISIBLE


                    // Update folder info
                    val folderInApp = activity.album

                    // Nothing is written when the activity has no album. Otherwise mediaCount and
                    // the thumbnail, taken from the last kept item's path, are refreshed and saved
                    // through updateDirectory, even when nothing changed.
                    folderInApp?.apply {
                        mediaCount = sortedList.size
                        thumbnail = if (sortedList.isNotEmpty()) sortedList.last().fullPath else ""
                        AppUtils2.updateDirectory(activity, activity.directoryDao, folderInApp)

                    }
                }
            }

            1 -> {
                val activity = target as ChooseFileEditAfterCallActivity
                val value = value as List<Any>
                if (value.isNotEmpty()) {
                    // An empty list is ignored. A non-empty one is passed with IoDispatcher,
                    // FileListBlock and FileListCallback to executeAsyncTask.
                    activity.lifecycleScope.executeAsyncTask(
                        IoDispatcher,
                        FileListBlock(value),
                        FileListCallback(activity)
                    )
                }
            }

            2 -> {
                val fragment = target as MemoriesFragment
                val gallery = value as List<Memories>
                // Unlike type 1, an empty list is not ignored: the adapter is cleared at once and
                // no grouping task starts.
                if (gallery.isNotEmpty()) {
                    fragment.lifecycleScope.executeAsyncTask(
                        NoOpCallback,
                        FilteredMemoriesGrouper(gallery),
                        MemoriesListUpdater(fragment)
                    )
                } else {
                    fragment.allMemoriesAdapter.submitList(emptyList())
                }
            }

            3 -> {
                val fragment = target as GalleryFragment
                val value = value as Int
                // The pager page and the view model's pendingSelection both take the posted index.
                // requireView throws if the fragment has no view.
                fragment.requireView().findViewById<CustomViewPager>(R.id.view_pager_gallery).currentItem =
                    value
                fragment.viewModel().pendingSelection.value = value
            }

            4 -> {

                val fragment = target as DayGalleryFragment
                val value = value as Int
                val days = fragment.dayAdapter.days

                // This finds the first day whose media include the gallery's current medium id.
                // indexOfFirst gives -1 when no day does, and that index is stored in
                // selectedStyle and scrolled to.
                val currentDayIndex = days.indexOfFirst { (_, mediaList) ->
                    mediaList.any { item ->
                        item.id == fragment.mainActivity.galleryFragment.currentMedium.value
                    }
                }


                fragment.selectedStyle = currentDayIndex
                fragment.requireView().findViewById<RecyclerView>(R.id.rcvPhotoDay)
                    .scrollToPosition(fragment.selectedStyle)
            }

            else -> {

                // Every type other than 0 to 4 lands here, so the target must be a SearchFragment.
                val fragment = target as SearchFragment
                val gallery = value as List<Search>
                with(fragment) {
                    // The map row and its divider show only for a non-empty list. An empty list
                    // hides them and leaves the old count and image as they were.
                    requireView().findViewById<LinearLayoutCompat>(R.id.layoutMap).visibility =
                        if (gallery.isNotEmpty()) View.VISIBLE else View.GONE
                    requireView().findViewById<View>(R.id.lineMap).visibility =
                        if (gallery.isNotEmpty()) View.VISIBLE else View.GONE
                    if (gallery.isNotEmpty()) {
                        requireView().findViewById<AppCompatTextView>(R.id.textCountMap).text =
                            gallery.size.toString()
                        // The first result's photo is turned into a file path with toString, and
                        // Glide loads it into the map image.
                        Glide.with(requireContext())
                            .load(File(gallery.firstOrNull()?.photo.toString()))
                            .into(requireView().findViewById<AppCompatImageView>(R.id.imageMap))
                    }

                }

            }
        }
    }
}

/*
 * Builds the album list shown by this fragment and keeps it current, and offers reverse-geocoding
 * helpers for media positions. On resume, cached directories are passed to refreshDirectories. It
 * first publishes a sorted pass to the UI, then rescans each folder through a MediaFetcher and
 * rewrites changed entries. It then drops folders that came back empty, adds folders the fetcher
 * reports as new and records known folder paths in settings. Every list change goes through
 * setDirectories, which removes duplicate paths, sorts, stores displayedDirectories and posts the
 * result to the UI thread. Views are looked up through a per-id cache that is cleared when the
 * view is destroyed.
 */
package app.directories

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ads.CallbackHandler
import app.base.BaseFragment
import app.data.dao.SearchDao
import app.dispatch.FolderMediaLoadTask
import app.dispatch.toCanonicalLowerPath
import app.media.BackgroundExecutor
import app.model.AlbumCover
import app.data.MediaFetcher
import app.settings.Settings
import app.tasks.ScreenshotTask
import app.tasks.DispatchTask
import app.util.AppUtils2
import com.lanbetec.gallery_ios.domain.model.Directory
import com.lanbetec.gallery_ios.domain.model.Medium
import com.galleryphoto.gallery.R
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.Arrays
import java.util.Comparator
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DirectoryListFragment : AlbumFragmentBase() {

    /**
     * Exposed read-only through currentFragment.
     */
    var host: BaseFragment? = null
    /**
     * Kept so the next refreshDirectories call can set shouldStop on the fetcher still in use
     * before replacing it.
     */
    private var mediaLoader: MediaFetcher? = null
    /**
     * Maps view ids to views already found; cleared in onDestroyView and onDestroyCleanup so views
     * of a destroyed hierarchy are not handed out.
     */
    private val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    /**
     * Created on first use with the activity and the device's default locale; shared by the three
     * geocoding helpers.
     */
    val geocoder: Geocoder by lazy { Geocoder(mainActivity, Locale.getDefault()) }
    /**
     * Copy of the list refreshDirectories last worked on; replaced at the end of each refresh, and
     * before the rescan only when the directory cache setting is on.
     */
    internal var directories: ArrayList<Directory> = ArrayList()
    /**
     * The deduplicated, sorted list last built by setDirectories.
     */
    var displayedDirectories: ArrayList<Directory> = ArrayList()
    /**
     * Media that LocationLoader walks to read positions.
     */
    var media: List<Medium> = emptyList()
    /**
     * Filled by LocationLoader with media that have a non-zero position, emptied by
     * ClearSearchAction.
     */
    val mediaWithLocation = ArrayList<Medium>()
    /**
     * Same list object as mediaWithLocation, not a copy.
     */
    val locations = mediaWithLocation
    val currentFragment: BaseFragment? get() = host

    /**
     * Must be injected before ClearSearchAction runs, which uses it to delete all stored searches.
     */
    @Inject
    lateinit var searchDao: SearchDao

    val settings: Settings by lazy { AppUtils2.getSettings(mainActivity) }
    /**
     * Created once on first use and returned by directoriesAdapter.
     */
    val featuredAdapter: FeaturedAdapter by lazy { FeaturedAdapter(false) }

    // Puts directories before plain files
    private class FileFirstComparator : Comparator<File> {
        /**
         * Negates isDirectory so a directory (false) sorts before a file (true); two entries of
         * the same kind compare equal.
         */
        override fun compare(file1: File, file2: File): Int =
            compareValues(!file1.isDirectory, !file2.isDirectory)
    }

    /**
     * Returns the admin area of the first geocoder match; a null result, an empty list (indexing
     * it throws), a missing admin area (the null check on the String value throws) or any other
     * exception all end with "".
     */
    fun getAdminArea(latitude: Float, longitude: Float): String {
        var adminAreaName = ""
        try {
            val addresses: List<Address>? =
                geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)
            val adminArea: String = if (addresses != null) addresses[0].adminArea else ""
            adminAreaName = adminArea
        } catch (_: Exception) {
        }
        return adminAreaName
    }

    /**
     * Same lookup as getAdminArea but returns the first address line; a null result, an empty list
     * or any exception gives "".
     */
    fun getAddressLine(latitude: Float, longitude: Float): String {
        try {
            val addresses: List<Address>? =
                geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)
            if (addresses != null) {
                val addressLine: String = addresses[0].getAddressLine(0)
                return addressLine
            }
        } catch (_: Exception) {
        }
        return ""
    }

    /**
     * Joins sub-admin area, admin area and country in that order, e.g. "A, B, C"; a part the
     * address lacks is left out, e.g. "B, C". Any failure gives "".
     */
    fun getRegionName(latitude: Float, longitude: Float): String {
        try {
            val addresses: List<Address>? =
                geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)
            if (addresses != null) {
                return listOfNotNull(
                    addresses[0].subAdminArea,
                    addresses[0].adminArea,
                    addresses[0].countryName
                ).joinToString(", ")
            }
        } catch (_: Exception) {
        }
        return ""
    }

    /**
     * Rescans the given directories and pushes results to the UI in stages. The passed list itself
     * is edited when the favorites entry is removed, and the list returned by sortDirectories is
     * edited in place later as folders are removed or added. Once the activity is destroyed or
     * finishing, it returns early without updating known folders or the directories field.
     */
    fun refreshDirectories(dirs: ArrayList<Directory>) {
        val filtered = dirs
        // With hidden media off, a favorites entry whose thumbnail file name starts with a dot is
        // dropped; only the first entry with that path is checked.
        if (!settings.showHiddenMedia) {
            filtered.firstOrNull { it.path == "favorites" }
                ?.let { fav ->
                    if (AppUtils2.getFilenameFromPath(fav.thumbnail).startsWith('.')) filtered.remove(fav)
                }
        }
        val filteredDirs = AppUtils2.sortDirectories(mainActivity, filtered)
        if (settings.isDirectoryCacheEnabled()) {
            directories = ArrayList(filteredDirs)
        }
        if (filteredDirs.isEmpty()) {
        }
        // First pass: the sorted, not yet rescanned list goes to the UI as task code 2.
        mainActivity.runOnUiThread(DispatchTask(this, filteredDirs, 2))

        // Signals the previous fetcher, if any, to stop before a fresh one takes over.
        mediaLoader?.shouldStop = true
        mediaLoader = MediaFetcher(mainActivity, mainActivity.mediumDao)

        val includedFolders = AppUtils2.getIncludedFolders(mainActivity)
        val excludedFolders = AppUtils2.getExcludedFolders(mainActivity)
        val hiddenText = getString(R.string.hidden)
        val albumCovers = arrayListOf(AlbumCover())
        val savedFolders = settings.getSavedFolders()
        val hiddenDirectories = AppUtils2.getHiddenDirectories(mainActivity)
        val tempFolderPath = settings.getTempFolderPath()
        // Bit 4 of the directory flags sets isRecycleBinVisible, which is passed to every media
        // query and to createDirectory.
        val isRecycleBinVisible = (settings.getDirectoryFlags() and 4) != 0
        val newFolders = ArrayList<String>()

        val allMediaDbPaths = mediaLoader!!.getFolderTimestamps()
        val allListItemDbPaths = mediaLoader!!.getFolderTimestamps()
        // Built once and passed to every getMediaFromFolder call below, for both listed and new
        // folders.
        val allFolders = mediaLoader?.getMediaByFolder(
            false,
            false,
            includedFolders,
            excludedFolders,
            false,
            true,
            allListItemDbPaths
        )

        // Any exception in the rescan or in removing empty folders is swallowed, and the method
        // carries on with new folders.
        try {
            for (dir in filteredDirs) {
                // Stops as soon as the activity is going away; folders already handled keep their
                // updates.
                if (mainActivity.isDestroyed || mainActivity.isFinishing) return
                val hiddenMode = settings.getFolderFlags(dir.path)
                val includedPathFlags = settings.getPathFlags(dir.path)
                // A folder, or its media, counts as hidden when any listed bit is set in the
                // global directory flags, the folder's own flags or its path flags; e.g. path
                // flags of 0x80 alone make isFolderHidden true.
                val isFolderHidden = (settings.getDirectoryFlags() and 8) != 0 ||
                        (hiddenMode and 8) != 0 ||
                        (includedPathFlags and 4) != 0 ||
                        (includedPathFlags and 0x80) != 0
                val isFolderMediaHidden = (settings.getDirectoryFlags() and 2) != 0 ||
                        (hiddenMode and 2) != 0 ||
                        (includedPathFlags and 2) != 0 ||
                        (includedPathFlags and 0x40) != 0
                val all = mediaLoader!!.getMediaFromFolder(
                    dir.path,
                    false,
                    false,
                    isFolderHidden,
                    isFolderMediaHidden,
                    isRecycleBinVisible,
                    includedFolders,
                    excludedFolders,
                    false,
                    allMediaDbPaths,
                    allListItemDbPaths,
                    31,
                    allFolders
                )
                // A folder with no media stays in the list for now but is noted for deletion,
                // unless its path is the temp folder path.
                val directory = if (all.isEmpty()) {
                    if (dir.path != tempFolderPath) {
                        newFolders.add(dir.path)
                    }
                    dir
                } else {
                    AppUtils2.createDirectory(
                        mainActivity,
                        mainActivity.mediumDao,
                        dir.path,
                        all,
                        albumCovers,
                        hiddenText,
                        savedFolders,
                        isRecycleBinVisible,
                        hiddenDirectories
                    )
                }
                // Only when the rebuilt entry is not equal to the stored one are its fields copied
                // into the existing object, so the list keeps its own instances; the sort value is
                // recomputed from the new media, name and size.
                if (dir != directory) {
                    dir.thumbnail = directory.thumbnail
                    dir.name = directory.name
                    dir.mediaCount = directory.mediaCount
                    dir.lastModified = directory.lastModified
                    dir.dateTaken = directory.dateTaken
                    dir.size = directory.size
                    dir.mediaTypes = directory.mediaTypes

                    dir.sortValue = AppUtils2.getSortValue(
                        mainActivity, all, dir.path, dir.name, dir.size
                    )

                    // Publishes the list after each changed folder, so the UI updates folder by
                    // folder, then writes the entry to the database.
                    setDirectories(filteredDirs)
                    AppUtils2.updateDirectory(mainActivity, mainActivity.directoryDao, dir)

                    // Skipped for the recycle bin; for other folders the cleanup runs on the
                    // background executor and compares against this scan's all list captured by
                    // the lambda.
                    if (!dir.isRecycleBin()) {
                        BackgroundExecutor.execute(
                            FolderMediaLoadTask(
                                mainActivity,
                                mainActivity.mediumDao,
                                dir.path
                            ) { items ->
                                // Removes stored media that no longer belong to the folder
                                val mediaPathsToDelete = ArrayList<Medium>()
                                for (item in items) {
                                    if (!all.contains(item)) {
                                        // Items that are not Medium, or whose fullPath is null,
                                        // are never deleted.
                                        val medium = item as? Medium
                                        if (medium?.fullPath != null) {
                                            mediaPathsToDelete.add(medium)
                                        }
                                    }
                                }
                                mainActivity.mediumDao.deleteMedia(*mediaPathsToDelete.toTypedArray())
                            })
                    }
                }
            }

            // Empty folders are removed from the database and from the list in one pass after the
            // loop, then the list is published once more.
            if (newFolders.isNotEmpty()) {
                val deletedFolders = ArrayList<Directory>()
                for (directory in filteredDirs) {
                    if (newFolders.contains(directory.path)) {
                        deletedFolders.add(directory)
                    }
                }

                deletedFolders.forEach { mainActivity.directoryDao.deleteByPath(it.path) }
                filteredDirs.removeAll(deletedFolders)
                setDirectories(filteredDirs)
            }
        } catch (_: Exception) {
        }
        // Folders the fetcher reports as new get the same hidden-flag checks and query; one with
        // no media is skipped, the others are appended, published and handed to a DispatchRunnable
        // with code 0 on a new thread.
        for (path in mediaLoader!!.getNewFolderPaths()) {
            if (mainActivity.isDestroyed || mainActivity.isFinishing) return
            val hiddenMode = settings.getFolderFlags(path)
            val includedPathFlags = settings.getPathFlags(path)
            val isFolderHidden = (settings.getDirectoryFlags() and 8) != 0 ||
                    (hiddenMode and 8) != 0 ||
                    (includedPathFlags and 4) != 0 ||
                    (includedPathFlags and 0x80) != 0
            val isFolderMediaHidden = (settings.getDirectoryFlags() and 2) != 0 ||
                    (hiddenMode and 2) != 0 ||
                    (includedPathFlags and 2) != 0 ||
                    (includedPathFlags and 0x40) != 0
            val all = mediaLoader!!.getMediaFromFolder(
                path,
                false,
                false,
                isFolderHidden,
                isFolderMediaHidden,
                isRecycleBinVisible,
                includedFolders,
                excludedFolders,
                false,
                allMediaDbPaths,
                allListItemDbPaths,
                31,
                allFolders
            )
            if (all.isEmpty()) {
                continue
            }

            val directory = AppUtils2.createDirectory(
                mainActivity,
                mainActivity.mediumDao,
                path,
                all,
                albumCovers,
                hiddenText,
                savedFolders,
                isRecycleBinVisible,
                hiddenDirectories
            )

            // newDirs is the same list as filteredDirs, so later steps see the added folder.
            val newDirs = filteredDirs
            newDirs.add(directory)
            setDirectories(newDirs)
            val runnable = DispatchRunnable(this, directory, 0)
            Thread(runnable).start()
        }
        settings.getLaunchCount()
        directories.size
        // Known folders are the stored set plus each listed folder not under an ignored path; the
        // LinkedHashSet keeps the stored order and drops duplicates.
        val updatedDirs = settings.getIgnoredPaths()
        val updatedIncludedFolders = settings.getKnownFolders()
        val finaloldIncludedFolders = LinkedHashSet(updatedIncludedFolders)

        val newIncludedFolders =
            filteredDirs.filter { filterOutNoMediaFolders(it.path, updatedDirs) }
        for (directory in newIncludedFolders) {
            finaloldIncludedFolders.add(directory.path)
        }

        try {
            // The internal storage scan runs only on launch 1 and every 30th launch, e.g. 30 or 60
            // but not 31; if the scan or the save throws, an empty set is saved instead.
            if (settings.getLaunchCount() == 1 || settings.getLaunchCount() % 30 == 0) {
                val folders = getFolders(settings.getInternalStoragePath())
                finaloldIncludedFolders.addAll(folders)
            }
            settings.setKnownFolders(finaloldIncludedFolders)
        } catch (e: java.lang.Exception) {
            settings.setKnownFolders(HashSet())
        }

        // The final list, with added folders and without removed ones, becomes the cached
        // directories.
        directories = ArrayList(filteredDirs)
    }

    /**
     * Returns false when the path starts with any ignored path, e.g. "/a/b" with {"/a"}; an empty
     * set keeps every path.
     */
    private fun filterOutNoMediaFolders(
        path: String,
        updatedDirs: Set<String>
    ): Boolean {
        return !(updatedDirs.isNotEmpty() && updatedDirs.any { hiddenPath ->
            path.startsWith(hiddenPath)
        })
    }

    /**
     * Sets the three picker extras to false and turns off multiple selection before starting the
     * activity; the caller's intent object is changed.
     */
    fun startPicker(intent: Intent) {
        intent.run {
            putExtra("get_image_intent", false)
            putExtra("get_video_intent", false)
            putExtra("get_any_intent", false)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        }
        startActivity(intent)
    }

    /**
     * The subscription is bound to this fragment's lifecycle through AutoDispose, so if the
     * matching end event comes within the 2 s the handler never runs.
     */
    override fun setupViews() {
        // After 2 s on the main thread the album screen binds its clicks, list and observers.
        Observable.timer(2L, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { CallbackHandler(this, 8).accept(it) }
    }

    /**
     * The recycle bin count is read twice: once on a background thread and posted to the UI as
     * task code 3, and once on the calling thread to set the count view directly. Cached
     * directories are filtered and then fully refreshed.
     */
    override fun onResume() {
        super.onResume()
        BackgroundExecutor.execute {
            val count = mainActivity.mediumDao.getRecycleBinCount().toString()
            mainActivity.runOnUiThread(DispatchTask(this, count, 3))
        }
        AppUtils2.getCachedDirectories(mainActivity, mainActivity.directoryDao) {
            refreshDirectories(AppUtils2.filterDirectories(mainActivity, it))
        }
        (findCachedViewById(R.id.textCountRecycleBin) as AppCompatTextView).text =
            mainActivity.mediumDao.getRecycleBinCount()
                .toString()
    }

    /**
     * Drops cached views so findCachedViewById looks them up again in the next view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    // Collects the folders holding media files, skipping the Android folder of the storage root
    fun getFolders(path: String): HashSet<String> {
        // Subdirectories come first after the sort, so each is searched before any file here; the
        // first media file then adds its parent folder and ends the loop. A null listing or an
        // exception returns what was found so far.
        val folders = hashSetOf<String>()
        try {
            val files = File(path).listFiles()
            if (files != null) {
                if (files.size > 1) {
                    Arrays.sort(files, FileFirstComparator())
                }
                for (file in files) {
                    // File.startsWith compares whole path components, so only the Android folder
                    // under the internal storage path and its subtree are skipped.
                    if (file.isDirectory && !(file.startsWith(
                            "${settings.getInternalStoragePath()}/Android"
                        ))
                    ) {
                        folders.addAll(getFolders(file.absolutePath))
                    } else if (file.isFile && AppUtils2.isMediaFile(file.absolutePath)) {
                        folders.add(file.parent ?: "")
                        break
                    }
                }
            }
        } catch (_: Exception) {
        }
        return folders
    }

    /**
     * Paths that map to the same toCanonicalLowerPath value count as duplicates and only the first
     * is kept; the rest is sorted, passed to getDirsToShow along with the unfiltered list, and
     * stored.
     */
    fun setDirectories(dirs: ArrayList<Directory>) {
        val seenPaths = mutableSetOf<String>()
        val uniqueDirs = ArrayList<Directory>()
        for (dir in dirs) {
            if (seenPaths.add(toCanonicalLowerPath(dir.path))) {
                uniqueDirs.add(dir)
            }
        }
        val filteredNoMedia = ArrayList(AppUtils2.sortDirectories(mainActivity, uniqueDirs))
        val withLRU = ArrayList(AppUtils2.getDirsToShow(mainActivity, filteredNoMedia, dirs))
        this.displayedDirectories = withLRU
        // Database directories flagged isFolderInApp go ahead of the displayed ones; a failed
        // read, including a failed cast to ArrayList, leaves just the displayed list.
        val allFolders = try {
            mainActivity.directoryDao.getAll() as ArrayList<Directory>
        } catch (_: Exception) {
            arrayListOf()
        }.filterTo(ArrayList()) { it.isFolderInApp }
        allFolders.addAll(displayedDirectories)

        // Posted to the UI thread as a DispatchRunnable with code 1.
        mainActivity.runOnUiThread(DispatchRunnable(this, allFolders, 1))

        // Only the first directory whose name equals the screenshots string starts a
        // ScreenshotTask with code 4, and the method returns right after.
        for (dir in allFolders) {
            if (dir.name == resources.getString(R.string.screenshots)) {
                mainActivity.runOnUiThread(ScreenshotTask(this, dir, 4))
                return
            }
        }
    }

    fun findCachedView(id: Int): View? = findCachedViewById(id)

    fun findView(id: Int): View? = findCachedViewById(id)

    fun directoriesAdapter(): FeaturedAdapter = featuredAdapter

    /**
     * On a miss, it looks the id up in the current view and caches a hit; with no view or no match
     * it returns null and caches nothing, so a later call tries again.
     */
    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    /**
     * Same clearing as onDestroyView.
     */
    override fun onDestroyCleanup() {
        viewCache.clear()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

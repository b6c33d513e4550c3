/*
 * Runs the full-screen viewer: a ViewPager of pages and a snapping thumbnail strip over one
 * date-sorted list, listDetail, with positionGallery marking the current item. onCreate picks the
 * source of that list from the extras, and every path into showMedia rebuilds the list, pages and
 * favourites together. Toolbar buttons hand the activity to small action classes, which reach its
 * state through the public fields and the findCachedViewById helpers. Deletes go through
 * deleteMedia to a recycle-bin move, while deleteItems does the file and table work on a worker
 * thread and then shows what is left.
 */
package com.lanbetec.gallery_ios.feature.main.detail

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ads.ClickDispatcher
import ads.ClickHandler
import app.base.GalleryActivity
import app.detail.DetailActivityInjector
import app.detail.DetailPageChangeListener
import app.detail.DetailPagerAdapter
import app.detail.DetailRunnable
import app.detail.GalleryOverviewAdapter
import app.detail.MoveToRecycleBinAction
import app.detail.MediumDateTakenComparator
import app.detail.MediumSelectedHandler
import app.detail.MediumUpdater
import app.detail.PageScrollListener
import app.detail.ShareDialogLauncher
import app.detail.ShowInfoAction
import app.detail.ShowMediumDialogAction
import app.di.EditorState
import app.media.requiresSafAccess
import app.share.ShareDialogFragment
import app.tasks.TaskRunnable
import app.theme.FileDirItem
import app.util.AppUtils2
import callback.CallbackAdapter
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity
import java.io.File
import java.util.Locale

/**
 * The full-screen viewer. Extras: mediumPath, positionDetail, styleDetail (1 and 3 show every
 * medium of the database, 4 and 5 the album just left, 2 the list in dataDetail) and dataDetail.
 */
class DetailActivity : GalleryActivity() {

    /**
     * Static accessors let Java-style callers reach the lazy pager adapter and layout manager.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun getOverviewLayoutManager(activity: DetailActivity) = activity.overviewLayoutManager

        @JvmStatic
        fun getPagerAdapter(activity: DetailActivity) = activity.pagerAdapter
    }

    var injected = false

    /**
     * Must be assigned before getVideoHolder or playerController is used, or access throws.
     */
    lateinit var configApp: EditorState

    var pathPhoto: String = ""
    var positionDetail = DEFAULT_VALUE
    /**
     * Index into listDetail of the medium on screen; currentMedium is null when it is out of
     * range.
     */
    var positionGallery = DEFAULT_VALUE
    var styleDetail = 2

    /** The media shown, in pager order; detailMedia and allMedia are the same list. */
    var listDetail: ArrayList<Medium>? = null
    val detailMedia: ArrayList<Medium>?
        get() = listDetail
    val allMedia: ArrayList<Medium>
        get() = listDetail ?: ArrayList()

    val currentMedium: Medium?
        get() = listDetail?.getOrNull(positionGallery)

    fun currentMedium(): Medium? = currentMedium

    /**
     * selectedMedia is cleared after deleteItems; favoritePaths is rebuilt by each showMedia from
     * the media marked favourite.
     */
    val selectedMedia = ArrayList<Medium>()
    val selectedIndices = ArrayList<Int>()
    val favoritePaths = HashSet<String>()
    lateinit var diaLogShare: ShareDialogFragment

    @JvmField
    var isPlaying = false
    var isMuted = false
    /**
     * While true, updates from the observed media table are ignored; deleteItems sets it back to
     * false before showing what is left.
     */
    var isLocked = false
    /**
     * Grows by the number of items each deleteItems call removes.
     */
    var changedCount = 0
    var hasGranted = false

    /**
     * Lazy, so these are made only once the activity exists and onCreate first wires them.
     */
    val pagerAdapter by lazy { DetailPagerAdapter(supportFragmentManager) }
    val overviewLayoutManager by lazy { LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }
    val snapHelper by lazy { LinearSnapHelper() }
    private val detailThumbnailAdapter = GalleryOverviewAdapter()

    fun getDetailThumbnailAdapter() = detailThumbnailAdapter

    val dateTakensDao
        get() = albumDao

    /** The video view and player of the page on screen live in configApp. */
    fun getVideoHolder() = configApp

    fun playerController() = configApp

    /** The photo editor; a saved edit is passed on to the viewer's caller. */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only a successful edit sets this activity's result, with the editor's data; a cancel
        // leaves the result as it was.
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, it.data)
        }
    }

    init {
        // Injection runs when the context becomes available during super.onCreate, so the
        // component's work is done before the body of onCreate.
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (component() as DetailActivityInjector).inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        pathPhoto = intent.getStringExtra("mediumPath") ?: ""
        positionDetail = intent.getIntExtra("positionDetail", DEFAULT_VALUE)
        styleDetail = intent.getIntExtra("styleDetail", 2)
        isMuted = prefs.muteSound.get()

        val viewPager = findViewById<ViewPager>(R.id.viewPagerDetail)
        viewPager.addOnPageChangeListener(DetailPageChangeListener(this))
        val overview = findViewById<RecyclerView>(R.id.rcvOverView)
        overview.layoutManager = overviewLayoutManager
        overview.adapter = detailThumbnailAdapter
        // Snapping makes the strip come to rest with one thumbnail centred.
        snapHelper.attachToRecyclerView(overview)
        overview.addOnScrollListener(PageScrollListener(this))
        detailThumbnailAdapter.onItemClickListener = MediumSelectedHandler(this)

        findViewById<View>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<View>(R.id.imgPlay).setOnClickListener(ClickDispatcher(this, 11))
        findViewById<View>(R.id.imgSound).setOnClickListener(ClickHandler(this, 11))
        findViewById<View>(R.id.imgFavorite).setOnClickListener { toggleFavorite() }
        findViewById<View>(R.id.imgShare).setOnClickListener { ShareDialogLauncher(this).invoke() }
        findViewById<View>(R.id.imgDelete).setOnClickListener { ShowMediumDialogAction(this).invoke() }
        findViewById<View>(R.id.imgInfo).setOnClickListener { ShowInfoAction(this).invoke() }
        findViewById<View>(R.id.imgEdit).setOnClickListener { openEditor() }
        // Receives true when sound is on, the negation of the stored mute flag.
        CallbackAdapter(this, 4).accept(!isMuted)

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val data = intent.getSerializableExtra("dataDetail") as? ArrayList<Medium>
        // Order decides the source: an explicit dataDetail list wins, then styles 4 and 5 take the
        // album's shared items (only the Medium ones), and every other style observes the whole
        // table. Example: styleDetail 4 with no dataDetail shows AlbumDetailActivity.sharedItems.
        when {
            data != null -> showMedia(data)
            styleDetail == 4 || styleDetail == 5 -> showMedia(AlbumDetailActivity.sharedItems.filterIsInstance<Medium>())
            else -> mediumDao.getAll().observe(this) { media ->
                if (!isLocked) showMedia(media)
            }
        }
    }

    /**
     * Sorts the media by date, builds the pages and thumbnails and shows the page of pathPhoto.
     */
    fun showMedia(media: List<Medium>) {
        // Favourites are gathered from the unsorted input; only membership matters for the set.
        favoritePaths.clear()
        media.filter { it.isFavorite }.mapTo(favoritePaths) { it.fullPath }
        // Pager order is date taken via MediumDateTakenComparator, so positionDetail indexes this
        // sorted order, not the caller's order.
        listDetail = ArrayList(media.sortedWith(MediumDateTakenComparator()))
        DetailRunnable(this, 0).run()
        val viewPager = findViewById<ViewPager>(R.id.viewPagerDetail)
        // Nothing to show closes the viewer, for example when the observed table has no rows.
        if (allMedia.isEmpty()) {
            finish()
            return
        }
        // positionDetail must index the sorted list; pathPhoto is not read when choosing the page.
        // setCurrentItem without smooth scroll jumps straight there.
        positionGallery = positionDetail
        viewPager.setCurrentItem(positionDetail, false)
        MediumSelectedHandler(this).invoke(positionDetail, allMedia[positionDetail])
    }

    private fun openEditor() {
        // Videos, type 2 as refreshMediumUi also treats them, are not opened in the photo editor.
        val medium = currentMedium ?: return
        if (medium.type == 2) return
        editLauncher.launch(Intent(this, EditPhotoActivity::class.java).apply {
            data = Uri.fromFile(File(medium.fullPath))
            putExtra("real_file_path_2", medium.fullPath)
        })
    }

    /** The views of activity_detail, under the names the viewer's click handlers use. */
    fun findCachedViewById(id: Int): View = findViewById(id)

    fun findCachedView(id: Int): View = findViewById(id)

    fun setMediumPath(path: String) {
        pathPhoto = path
    }

    /**
     * Shows the favourite, play and sound buttons and the date or place of the current medium.
     */
    fun refreshMediumUi() {
        // Reset on every medium change: playing is off and the play icon restored; play and sound
        // show only for videos, while edit shows only for the rest.
        val medium = currentMedium ?: return
        TaskRunnable(this, medium, 3).run()
        val isVideo = medium.type == 2
        findViewById<AppCompatImageView>(R.id.imgPlay).visibility = if (isVideo) View.VISIBLE else View.GONE
        findViewById<AppCompatImageView>(R.id.imgSound).visibility = if (isVideo) View.VISIBLE else View.GONE
        findViewById<AppCompatImageView>(R.id.imgEdit).visibility = if (isVideo) View.GONE else View.VISIBLE
        isPlaying = false
        findViewById<AppCompatImageView>(R.id.imgPlay).setImageResource(R.drawable.ic_play)
        // A position of exactly 0,0 counts as no location, and the date taken is shown; otherwise
        // the first geocoded address line, or empty text when the lookup fails.
        findViewById<AppCompatTextView>(R.id.tvDateDetail).text =
            if (medium.latLocation == 0f && medium.longLocation == 0f) medium.formatDateTaken("dd MMM yyyy")
            else getAddressFromLocation(medium.latLocation, medium.longLocation)
    }

    fun getAddressFromLocation(latitude: Float, longitude: Float): String {
        // Any error and a missing result both give an empty string, never an exception.
        return try {
            @Suppress("DEPRECATION")
            Geocoder(this, Locale.getDefault()).getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)
                ?.firstOrNull()?.getAddressLine(0) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun toggleFavorite() {
        val medium = currentMedium ?: return
        // Flipped in memory first; MediumUpdater gets the changed medium.
        medium.isFavorite = !medium.isFavorite
        MediumUpdater(this, medium).invoke()
    }

    /**
     * Starts the delete of the given media: access to the first path that needs it is asked for,
     * then MoveToRecycleBinAction moves them to the recycle bin.
     */
    fun deleteMedia(media: ArrayList<Medium>) {
        if (media.isEmpty()) return
        val paths = ArrayList(media.map { it.fullPath })
        // The first path that requires SAF access is the one checked, else the first path.
        // Example: with paths a and b where only b needs it, b is checked; if neither does, a is
        // checked.
        val firstPath = paths.firstOrNull { requiresSafAccess(it) } ?: paths.first()
        // The action gets the path list and two separate copies of the media list.
        verifyPackageAccess(firstPath, MoveToRecycleBinAction(paths, this, ArrayList(media), ArrayList(media)))
    }

    fun ensureWriteAccess(path: String, callback: (Boolean) -> Unit) {
        checkStoragePermission(path, callback)
    }

    /**
     * Marks the items as deleted (their recycle-bin path and time) when the bin is in use, else
     * drops their rows, deletes the originals, and returns to the caller with the list changed.
     */
    fun deleteItems(items: List<FileDirItem>) {
        // Table and file work runs on a new thread; the recycle-bin preference is read again for
        // each item.
        Thread {
            for (item in items) {
                if (AppUtils2.prefs(this).isRecycleBinEnabled()) {
                    mediumDao.insertRecycleBinEntry("recycle_bin${item.path}", System.currentTimeMillis(), item.path)
                } else {
                    mediumDao.deleteByPath(item.path)
                }
                // The original file is deleted in both branches; with the bin on, only a table row
                // remains.
                File(item.path).delete()
            }
            runOnUiThread {
                val paths = items.map { it.path }
                selectedMedia.clear()
                changedCount += items.size
                // is_deleted tells the caller that something was removed, even when the viewer
                // then closes.
                setResult(Activity.RESULT_OK, Intent().putExtra("is_deleted", true))
                val rest = allMedia.filter { it.fullPath !in paths }
                if (rest.isEmpty()) {
                    finish()
                } else {
                    isLocked = false
                    // The index is clamped to the remaining list. Example: positionGallery 5 with
                    // 3 items left picks the path at index 2.
                    pathPhoto = rest[positionGallery.coerceAtMost(rest.size - 1)].fullPath
                    showMedia(rest)
                }
            }
        }.start()
    }
}

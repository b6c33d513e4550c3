package com.lanbetec.gallery_ios.feature.main.albumdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.b1_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ads.AdClickCallback
import albumdetail.AlbumDeleteAction
import app.albumdetail.AlbumDetailBaseActivity
import app.albumdetail.AlbumScrollListener
import app.albumdetail.AlbumUpdateTask
import app.albumdetail.BackPressedAction
import app.albumdetail.BottomSheetSlideListener
import app.albumdetail.CountFadeScrollListener
import app.albumdetail.DirectoryTitleObserver
import app.albumdetail.MediaAdapter
import app.albumdetail.MediaLoader
import app.albumdetail.MediumClickHandler
import app.albumdetail.ProcessSelectedMediaAction2
import app.albumdetail.RefreshSelectionAction
import app.albumdetail.ScanLauncher
import albumdetail.SelectedMediaCallback
import app.albumdetail.SelectionChangeHandler
import app.albumdetail.ShareSelectedAction
import app.albumdetail.ShowLoadingAction
import app.albumdetail.ToggleAddPhotoSheetAction
import app.albumdetail.ToggleSheetAction
import albums.AlbumAdapter
import app.callback.TaggedCallback
import ads.ClickAction
import ads.ClickDispatcher
import ads.ClickHandler
import ads.DispatchingClickListener
import app.activity.contract.StartActivityForResultContract
import directories.config
import directories.filterDirectories
import directories.getDirectories
import directories.getFileName
import directories.loadDirectories
import app.dispatch.DebouncedClickListener
import extensions.executeAsyncTask
import extensions.getColorOrDefault
import extensions.handleFilesAccess
import extensions.setClickListener
import extensions.setTint
import app.theme.FileDirItem
import app.media.BackgroundExecutor
import helpers.getDisplayPath
import helpers.needsPathAccess
import helpers.showError
import helpers.showToast
import app.model.ListItem
import media.MediaFetcher
import app.di.EditorState
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Directory
import com.lanbetec.gallery_ios.domain.model.Medium
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AlbumDetailActivity : AlbumDetailBaseActivity() {

    companion object {
        var sharedItems: List<ListItem> = emptyList()



        /**
         * Initialized once from the value sharedItems holds when the companion is set up, so later
         * assignments to sharedItems do not change initialItems.
         */
        var initialItems: List<ListItem> = sharedItems




    }
        lateinit var configApp: EditorState


        /**
         * These lazy values read the intent or the layout on first access. getBottomSheet must not
         * be touched before setContentView, or findViewById finds no view.
         */
        val getFolderInApp by lazy { intent.getBooleanExtra("folderInApp", false) }
        val getAlbum by lazy { intent.getParcelableExtra<Directory>("data_directory") }
        val getBottomSheet by lazy {
            BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.bottomSheetAddPhoto))
        }
        /**
         * Four separate MediaAdapter instances, each with its own items and selection, so clearing
         * one leaves the others unchanged.
         */
        val getMediaAdapter by lazy { MediaAdapter(this) }
        val getDetailAdapter by lazy { MediaAdapter(this) }
        val getInsertAdapter by lazy { MediaAdapter(this) }
        val getSearchAdapter by lazy { MediaAdapter(this) }
        val getMyAlbumAdapter by lazy { AlbumAdapter(true) }
        lateinit var activityLauncher: ActivityResultLauncher<Intent>
    var storageHelper: AdClickCallback? = null

    var directoryPath = ""
        private set
    private var imageIntent = false
    private var videoIntent = false
    private var videoOnly = false
    var recentlyDeletedType = 4
        private set
    var currentFilter = ""
    var photoAdapter: MediaFetcher? = null
    val selectedIds = ArrayList<Int>()
    var selectedPaths = ArrayList<String>()
        fun isFolderInApp(): Boolean {
            return getFolderInApp
        }

    // Shows the loading view and asks for access to the first path that needs it before handing the media on
    fun handleSelectedMedia(media: ArrayList<Medium>) {
        // An empty list does nothing, and the loading view stays as it was.
        if (media.isNotEmpty()) {
            findViewById<View>(R.id.progressLoading).visibility = View.VISIBLE
            val paths = media.map { it.path }
            // Uses the first path that needs access, or else the adapter's first item path. If
            // neither exists, no access is requested.
            val firstPath = paths.firstOrNull { needsPathAccess(it) }
                ?: getMediaAdapter.mediaItems.firstOrNull()?.path
                ?: return
            requestPathAccess(firstPath, SelectedMediaCallback(paths, this, media, media))
        }
    }

    fun resetSelectionUi() {
            getMediaAdapter.clearSelection()
            findViewById<ConstraintLayout>(R.id.layoutRestore).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layoutBottomOption).visibility = View.GONE
            findViewById<TextView>(R.id.textItemRecycleBinSelected).text = "Choose item"
            findViewById<TextView>(R.id.textDelRecycleBin).setTextColor(getColorOrDefault(this, R.color.grey))
            findViewById<TextView>(R.id.textRestoreRecycleBin).setTextColor(getColorOrDefault(this, R.color.grey))
            findViewById<TextView>(R.id.textSelect).text = "Select"
        }
        fun isVisibleMedium(medium: Medium): Boolean {
            // The recycle bin lists every medium. Other albums list only media whose deletedTs is
            // 0.
            return directoryPath == "recycle_bin" || medium.deletedTs == 0L
        }

        public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_type_detail)
        val imageView_album3 = findViewById<AppCompatImageView>(R.id.imgShare)
        imageView_album3.isEnabled = false
        val imageView_album4 = findViewById<AppCompatImageView>(R.id.imgDelete)
        imageView_album4.isEnabled = false

        val intent = getIntent()
        imageIntent = intent.getBooleanExtra("get_image_intent", false)
        videoIntent = intent.getBooleanExtra("get_video_intent", false)
        intent.getBooleanExtra("get_any_intent", false)
        intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        // Falls back to 4 when the extra is absent.
        recentlyDeletedType = intent.getIntExtra("type_recently_deleted", 4)
        // videoOnly mirrors videoIntent, so reloadItems(videoOnly, videoIntent) passes the same
        // flag for both arguments.
        videoOnly = videoIntent
        // Result launchers must be registered before the activity reaches STARTED, which is why
        // this call sits in onCreate.
        activityLauncher = registerForActivityResult(StartActivityForResultContract(), TaggedCallback(this, 7))
        val dir: String
        try {
            // A missing "directory" extra becomes "", which the title mapping below shows as the
            // videos title.
            directoryPath = getIntent().getStringExtra("directory") ?: ""
            dir = directoryPath
        } catch (e: Exception) {
            showError(e)
            finish()
            return
        }

        // Cập nhật tiêu đề
        val headTitle = when {
            dir == "" -> getString(R.string.videos)
            dir == "favorites" -> getString(R.string.favorites)
            dir == "recycle_bin" -> getString(R.string.recycle_bin)
            else -> getDisplayPath(dir).run {
                substring(lastIndexOf("/") + 1)
            }
        }

        // Evaluated once here. The count is shown only while the empty view is hidden and this is
        // not the in-app folder mode.
        findViewById<AppCompatTextView>(R.id.count).visibility = if (!findViewById<LinearLayout>(R.id.layoutEmpty).isVisible && !isFolderInApp()) View.VISIBLE else View.GONE
        // This label doubles as state: onBackPressed branches on the exact texts "Cancel" and
        // "Add".
        findViewById<TextView>(R.id.textSelect).text = if (isFolderInApp()) "Add" else "Select"
        findViewById<AppCompatTextView>(R.id.textTitle).text = headTitle
        findViewById<TextView>(R.id.textTitlePhotoInsert).text = "Add photos to $headTitle"

        // In-app folder mode shows the search adapter in the main list. Otherwise it shows the
        // media adapter.
        findViewById<RecyclerView>(R.id.rcv_all_photos).adapter = if (isFolderInApp()) getSearchAdapter else getMediaAdapter
        findViewById<RecyclerView>(R.id.recyclerViewPhotoInsert).adapter = getInsertAdapter
        findViewById<RecyclerView>(R.id.recyclerViewMyAlbum).adapter = getMyAlbumAdapter
        findViewById<RecyclerView>(R.id.recyclerViewDetailPhoto).adapter = getDetailAdapter

        findViewById<RecyclerView>(R.id.rcv_all_photos).apply {

            setOnScrollChangeListener(AlbumScrollListener(this@AlbumDetailActivity))

            addOnScrollListener(CountFadeScrollListener(this@AlbumDetailActivity))
        }

        if (isFolderInApp()) {
            findViewById<CardView>(R.id.cardSelectAll).visibility = View.GONE
            isFolderInApp()
            // In folder mode, reloadItems gets videosOnly = true and imagesOnly = false.
            reloadItems(true, false)
            // Load directories
            loadDirectories(loadOptions()) { dirs ->
                val directories = getDirectories(dirs)
                // When hidden items are not shown, the favorites entry is dropped if its thumbnail
                // file name starts with '.'.
                if (!config.showHidden) {
                    directories.firstOrNull { it.path == "favorites" }?.let {
                        if (it.thumbnail.getFileName().startsWith('.')) {
                            directories.remove(it)
                        }
                    }
                }
                val filteredDirs = filterDirectories(directories)
                if (config.cacheDirectories) {
                    filteredDirs.clone() as ArrayList<Directory>
                }
                // The adapter is updated on the main thread.
                runOnUiThread {
                    getMyAlbumAdapter.submit(filteredDirs)
                }
                // The callback returns a copy, while the adapter keeps filteredDirs itself.
                filteredDirs.clone() as ArrayList<Directory>
            }
        } else {
            findViewById<CardView>(R.id.cardSelectAll).visibility = View.VISIBLE
            reloadItems(videoOnly, videoIntent)
        }

        findViewById<LinearLayoutCompat>(R.id.layoutBack).setClickListener(BackPressedAction(this))
        getMyAlbumAdapter.onDirectoryClick = DirectoryTitleObserver(this)
        getMediaAdapter.onSelectionChanged = SelectionChangeHandler(this)
        getSearchAdapter.onSelectionChanged = MediumClickHandler(this)
        findViewById<CardView>(R.id.cardSelect).setOnClickListener(
            ClickDispatcher(
                this, 8
            )
        )
        findViewById<AppCompatImageView>(R.id.imgDelete).setClickListener(AlbumDeleteAction(this))
        val imgShare = findViewById<AppCompatImageView>(R.id.imgShare)
        val action =ShareSelectedAction(this)
        // Taps within 1800 ms of the previous one are absorbed by the debounce.
        imgShare.setOnClickListener(DebouncedClickListener(1800L, action))
        findViewById<CardView>(R.id.cardSelectAll).setOnClickListener(ClickHandler(this, 8))
        findViewById<View>(R.id.viewBackground).isClickable = false
        getBottomSheet.t(BottomSheetSlideListener(this))

        findViewById<LinearLayout>(R.id.tabAllPhoto).setOnClickListener(ClickAction(this, 8))
        findViewById<LinearLayout>(R.id.tabAllAlbum).setOnClickListener(
            DispatchingClickListener(
                this, 6
            )
        )

        findViewById<TextView>(R.id.textCancel).setClickListener(ToggleSheetAction(this))
        findViewById<TextView>(R.id.textDone).setClickListener(ToggleAddPhotoSheetAction(this))
        findViewById<TextView>(R.id.textDelRecycleBin).setClickListener(RefreshSelectionAction(this))
        findViewById<TextView>(R.id.textRestoreRecycleBin).setClickListener(ProcessSelectedMediaAction2(this))
    }

    fun reloadItems(videosOnly: Boolean, imagesOnly: Boolean) {

        executeAsyncTask(
            lifecycleScope,
            ShowLoadingAction(this),
            MediaLoader(this, videosOnly, imagesOnly),
            ScanLauncher(this)
        )
}

    fun updateTabs(isAllPhotos: Boolean) {
        // Cập nhật màu cho các item trong tab "Photo"
        findViewById<ImageView>(R.id.imageTabAllPhoto).setTint(
            if (isAllPhotos) getColorOrDefault(this, R.color.bluePrimaryLight) else getColorOrDefault(this, R.color.textSecondary)
        )
        findViewById<TextView>(R.id.textTabAllPhoto).setTextColor(
            if (isAllPhotos) getColorOrDefault(this, R.color.bluePrimaryLight) else getColorOrDefault(this, R.color.textSecondary)
        )

        // Cập nhật màu cho các item trong tab "Album"
        findViewById<ImageView>(R.id.imageTabMyAlbum).setTint(
            if (!isAllPhotos) getColorOrDefault(this, R.color.bluePrimaryLight) else getColorOrDefault(this, R.color.textSecondary)
        )
        findViewById<TextView>(R.id.textTabMyAlbum).setTextColor(
            if (!isAllPhotos) getColorOrDefault(this, R.color.bluePrimaryLight) else getColorOrDefault(this, R.color.textSecondary)
        )

        // Cập nhật tiêu đề
        findViewById<TextView>(R.id.textTitleToolbar).text =
            getString(if (isAllPhotos) R.string.all_photos else R.string.my_albums)

        // Hiển thị hoặc ẩn RecyclerView tương ứng
        findViewById<RecyclerView>(R.id.recyclerViewPhotoInsert).isVisible = isAllPhotos
        // Derived from the insert list, so exactly one of the two lists is visible. The detail
        // list is always hidden here.
        findViewById<RecyclerView>(R.id.recyclerViewMyAlbum).isVisible = !findViewById<RecyclerView>(R.id.recyclerViewPhotoInsert).isVisible
        findViewById<RecyclerView>(R.id.recyclerViewDetailPhoto).isVisible = false
        // Switching to photos resets the detail adapter's selection. Switching to albums resets
        // the insert adapter's selection. Both reset adapters stay in selection mode.
        if (isAllPhotos) {
            getDetailAdapter.clearSelection()
            getDetailAdapter.selectionMode = true
        } else {
            getInsertAdapter.clearSelection()
            getInsertAdapter.selectionMode = true
        }
    }

    fun showConfirmDialog(selectedItems: ArrayList<FileDirItem>) {
        runOnUiThread(b1_2(this, 8))
        // On denial, the selection and bottom bars are reset to "Select"/"Choose item". On grant,
        // the files are processed on the background executor.
        handleFilesAccess(selectedItems) { granted ->
            if (!granted) {
                showToast(R.string.cancel)
                getMediaAdapter.clearSelection()
                findViewById<ConstraintLayout>(R.id.layoutBottomOption).visibility = View.GONE
                findViewById<TextView>(R.id.textSelect).text = "Select"
                findViewById<TextView>(R.id.textItemSelected).text = "Choose item"
                if (directoryPath == "recycle_bin") {
                    findViewById<TextView>(R.id.textItemRecycleBinSelected).text = "Choose item"
                }
                findViewById<ConstraintLayout>(R.id.layoutRestore).visibility = View.GONE
            } else {
                BackgroundExecutor.execute(ProcessFilesTask(selectedItems, this))
            }
        }
    }

    fun refreshContent() {
        runOnUiThread(AlbumUpdateTask(this, 0))

        // Uses the same loading choice as onCreate, so a refresh keeps the current mode's filters.
        if (isFolderInApp()) {
            isFolderInApp()
            reloadItems(true, false)
        } else {
            reloadItems(videoOnly, videoIntent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val selectText = findViewById<TextView>(R.id.textSelect).text.toString()

        // Leaving selection mode clears mediaItems as well as the selection, so the list stays
        // empty until items are loaded again.
        if (selectText == "Cancel") {
            getMediaAdapter.selectionMode = false
            getMediaAdapter.selectionMode = false
            getMediaAdapter.selectedItems.clear()
            getMediaAdapter.mediaItems.clear()
            getMediaAdapter.selectedPositions.clear()
            getMediaAdapter.notifyDataSetChanged()
            findViewById<ConstraintLayout>(R.id.layoutBottomOption).visibility = View.GONE
            findViewById<TextView>(R.id.textSelect).text = "Select"
            findViewById<TextView>(R.id.textItemSelected).text = "Choose item"
            if (directoryPath == "recycle_bin") {
                findViewById<TextView>(R.id.textItemRecycleBinSelected).text = "Choose item"
            }
        } else if (selectText == "Add") {
            // In "Add" mode, back first hides an expanded sheet. Only a second back leaves the
            // screen.
            if (getBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                getBottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }
    }

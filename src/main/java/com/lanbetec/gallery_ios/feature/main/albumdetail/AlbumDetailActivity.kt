/*
 * Shows the media of one album, the favorites, the recycle bin or a videos view, chosen by the
 * "directory" intent extra, and lets the user select, share, delete or restore items. onCreate
 * reads the intent extras and sets the titles. It then binds four MediaAdapter lists and a
 * FeaturedAdapter album list, attaches the click and scroll helpers, and starts reloadItems. In
 * folderInApp mode a bottom sheet for adding photos is also filled, and updateTabs switches its
 * tabs. The text of textSelect ("Select", "Add" or "Cancel") doubles as the mode that
 * onBackPressed reads, so changing those strings changes back handling.
 */
package com.lanbetec.gallery_ios.feature.main.albumdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import ads.AdClickCallback
import app.albumdetail.AlbumDeleteAction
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
import app.albumdetail.RestoreSelectedMediaAction
import app.albumdetail.RefreshSelectionAction
import app.albumdetail.ScanLauncher
import app.albumdetail.MediaPathResolver
import app.albumdetail.SelectionChangeHandler
import app.albumdetail.ShareSelectedAction
import app.albumdetail.ShowLoadingAction
import app.albumdetail.ToggleAddPhotoSheetAction
import app.albumdetail.ToggleSheetAction
import app.directories.FeaturedAdapter
import app.callback.TaggedCallback
import ads.ClickAction
import ads.ClickDispatcher
import ads.ClickHandler
import ads.DispatchingClickListener
import app.dispatch.DebouncedClickListener
import app.dispatch.confirmDeletion
import app.dispatch.executeAsyncTask
import app.dispatch.getColorOrDefault
import app.dispatch.setOnClick
import app.dispatch.setTint
import app.theme.FileDirItem
import app.media.BackgroundExecutor
import app.media.ToastUtils
import app.media.requiresSafAccess
import app.media.showError
import app.util.AppUtils2
import app.model.ListItem
import app.data.MediaFetcher
import app.di.EditorState
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Directory
import com.lanbetec.gallery_ios.domain.model.Medium
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AlbumDetailActivity : AlbumDetailBaseActivity() {

    companion object {
        /**
         * Held in the companion, so this list outlives any one activity instance and is shared by
         * all of them.
         */
        @JvmField
        var sharedItems: List<ListItem> = emptyList()



        /**
         * Gets the value sharedItems holds when the companion is initialised, the empty list;
         * later assignments to sharedItems do not change it.
         */
        @JvmField
        var initialItems: List<ListItem> = sharedItems




    }
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var configApp: EditorState


        /**
         * These lazy values read the intent or the layout on first access. bottomSheet must not
         * be touched before setContentView, or findViewById finds no view.
         */
        val folderInApp by lazy { intent.getBooleanExtra("folderInApp", false) }
        /**
         * Null when the intent carries no "data_directory" extra.
         */
        val album by lazy { intent.getParcelableExtra<Directory>("data_directory") }
        val bottomSheet by lazy {
            BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.bottomSheetAddPhoto))
        }
        /**
         * Four separate MediaAdapter instances, so each list keeps its own selection. mediaAdapter
         * or searchAdapter feeds the main grid, depending on folderInApp, insertAdapter feeds the
         * add-photos list and detailAdapter the detail list.
         */
        val mediaAdapter by lazy { MediaAdapter(this) }
        val detailAdapter by lazy { MediaAdapter(this) }
        val insertAdapter by lazy { MediaAdapter(this) }
        val searchAdapter by lazy { MediaAdapter(this) }
        val myAlbumAdapter by lazy { FeaturedAdapter(true) }
        /**
         * Assigned in onCreate; using it before then throws.
         */
        lateinit var startForResult: ActivityResultLauncher<Intent>
    var storageHelper: AdClickCallback? = null

    /**
     * Holds "" for the videos view, "favorites", "recycle_bin" or a folder path; the title and
     * every recycle-bin check read it.
     */
    var directoryPath = ""
        private set
    var imageIntent = false
        private set
    var videoIntent = false
        private set
    var videoOnly = false
        private set
    /**
     * Stays 4 when the intent has no "type_recently_deleted" extra.
     */
    var recentlyDeletedType = 4
        private set
    var currentFilter = ""
    var mediaFetcher: MediaFetcher? = null
    val selectedIds = ArrayList<Int>()
    var selectedPaths = ArrayList<String>()
        fun isFolderInApp(): Boolean {
            return folderInApp
        }

    // Shows the loading view and asks for access to the first path that needs it before handing the media on
    fun handleSelectedMedia(media: ArrayList<Medium>) {
        // An empty list does nothing, not even showing the loading view.
        if (media.isNotEmpty()) {
            findViewById<View>(R.id.progressLoading).visibility = View.VISIBLE
            val paths = media.map { it.path }
            // Example: for "/a/1.jpg" and "/b/2.jpg", where only the second needs SAF access, the
            // second is used. If neither needs it, the first path in mediaAdapter.mediaItems is
            // used. If that list is empty too, the method returns without calling
            // verifyPackageAccess.
            val firstPath = paths.firstOrNull { requiresSafAccess(it) }
                ?: mediaAdapter.mediaItems.firstOrNull()?.path
                ?: return
            // The resolver gets a copy of the path list and the media list passed twice.
            verifyPackageAccess(firstPath, MediaPathResolver(ArrayList(paths), this, media, media))
        }
    }

    /**
     * Puts the screen back to no selection: it clears the adapter selection, hides both option
     * bars, greys the recycle-bin actions and resets the labels to the neutral "Select" mode.
     */
    fun resetSelectionUi() {
            mediaAdapter.clearSelection()
            findViewById<ConstraintLayout>(R.id.layoutRestore).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layoutBottomOption).visibility = View.GONE
            findViewById<TextView>(R.id.textItemRecycleBinSelected).text = "Choose item"
            findViewById<TextView>(R.id.textDelRecycleBin).setTextColor(getColorOrDefault(this, R.color.grey))
            findViewById<TextView>(R.id.textRestoreRecycleBin).setTextColor(getColorOrDefault(this, R.color.grey))
            findViewById<TextView>(R.id.textSelect).text = "Select"
        }
        fun isVisibleMedium(medium: Medium): Boolean {
            // In the recycle bin every medium passes; anywhere else only media whose deletedTs is
            // 0 pass.
            return directoryPath == "recycle_bin" || medium.deletedTs == 0L
        }

        public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView has to come first, because every findViewById below, and the lazy
        // bottomSheet, look up views in this layout.
        setContentView(R.layout.activity_media_type_detail)
        val shareButton = findViewById<AppCompatImageView>(R.id.imgShare)
        // Share and delete start disabled.
        shareButton.isEnabled = false
        val deleteButton = findViewById<AppCompatImageView>(R.id.imgDelete)
        deleteButton.isEnabled = false

        val intent = getIntent()
        imageIntent = intent.getBooleanExtra("get_image_intent", false)
        videoIntent = intent.getBooleanExtra("get_video_intent", false)
        intent.getBooleanExtra("get_any_intent", false)
        intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        recentlyDeletedType = intent.getIntExtra("type_recently_deleted", 4)
        videoOnly = videoIntent
        // registerForActivityResult must be called while the activity is being created, before it
        // is started; each result goes to TaggedCallback with tag 7.
        startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { TaggedCallback(this, 7).onActivityResult(it) }
        val dir: String
        // If reading the extra throws, the error is shown and the activity finishes before any
        // view is bound.
        try {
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
            else -> dir.run {
                substring(lastIndexOf("/") + 1)
            }
        }

        // The count shows only when the empty view is hidden and the screen is not in folderInApp
        // mode.
        findViewById<AppCompatTextView>(R.id.count).visibility = if (!findViewById<LinearLayout>(R.id.layoutEmpty).isVisible && !isFolderInApp()) View.VISIBLE else View.GONE
        // onBackPressed compares against this label, so it acts as the initial mode.
        findViewById<TextView>(R.id.textSelect).text = if (isFolderInApp()) "Add" else "Select"
        findViewById<AppCompatTextView>(R.id.textTitle).text = headTitle
        findViewById<TextView>(R.id.textTitlePhotoInsert).text = "Add photos to $headTitle"

        findViewById<RecyclerView>(R.id.rcv_all_photos).adapter = if (isFolderInApp()) searchAdapter else mediaAdapter
        findViewById<RecyclerView>(R.id.recyclerViewPhotoInsert).adapter = insertAdapter
        findViewById<RecyclerView>(R.id.recyclerViewMyAlbum).adapter = myAlbumAdapter
        findViewById<RecyclerView>(R.id.recyclerViewDetailPhoto).adapter = detailAdapter

        findViewById<RecyclerView>(R.id.rcv_all_photos).apply {

            setOnScrollChangeListener(AlbumScrollListener(this@AlbumDetailActivity))

            addOnScrollListener(CountFadeScrollListener(this@AlbumDetailActivity))
        }

        // In folderInApp mode select-all is hidden, the grid loads with reloadItems(true, false)
        // and the album tab is filled from the cached directories.
        if (isFolderInApp()) {
            findViewById<CardView>(R.id.cardSelectAll).visibility = View.GONE
            isFolderInApp()
            reloadItems(true, false)
            // Load directories
            AppUtils2.getCachedDirectories(this, directoryDao) { dirs ->
                val directories = AppUtils2.sortDirectories(this, dirs)
                // When hidden media are not shown, the favorites entry is dropped if its thumbnail
                // file name starts with a dot.
                if (!AppUtils2.getConfig(this).showHiddenMedia) {
                    directories.firstOrNull { it.path == "favorites" }?.let {
                        if (AppUtils2.getFilenameFromPath(it.thumbnail).startsWith('.')) {
                            directories.remove(it)
                        }
                    }
                }
                val filteredDirs = AppUtils2.filterDirectories(this, directories)
                if (AppUtils2.getConfig(this).isDirectoryCacheEnabled()) {
                    filteredDirs.clone() as ArrayList<Directory>
                }
                // runOnUiThread keeps the adapter update on the main thread whichever thread the
                // callback runs on.
                runOnUiThread {
                    myAlbumAdapter.setData(filteredDirs)
                }
                // As the lambda's last expression, this copy of the filtered list is what the
                // callback returns to getCachedDirectories.
                filteredDirs.clone() as ArrayList<Directory>
            }
        } else {
            findViewById<CardView>(R.id.cardSelectAll).visibility = View.VISIBLE
            // Both arguments carry the "get_video_intent" flag, since videoOnly was copied from
            // videoIntent.
            reloadItems(videoOnly, videoIntent)
        }

        findViewById<LinearLayoutCompat>(R.id.layoutBack).setOnClick(BackPressedAction(this))
        myAlbumAdapter.itemClickListener = DirectoryTitleObserver(this)
        mediaAdapter.onSelectionChanged = SelectionChangeHandler(this)
        searchAdapter.onSelectionChanged = MediumClickHandler(this)
        findViewById<CardView>(R.id.cardSelect).setOnClickListener(
            ClickDispatcher(
                this, 8
            )
        )
        findViewById<AppCompatImageView>(R.id.imgDelete).setOnClick(AlbumDeleteAction(this))
        val imgShare = findViewById<AppCompatImageView>(R.id.imgShare)
        val action =ShareSelectedAction(this)
        // Share clicks pass through DebouncedClickListener with an interval of 1800 ms.
        imgShare.setOnClickListener(DebouncedClickListener(1800L, action))
        findViewById<CardView>(R.id.cardSelectAll).setOnClickListener(ClickHandler(this, 8))
        findViewById<View>(R.id.viewBackground).isClickable = false
        // The sheet's state and slide changes go to BottomSheetSlideListener; bottomSheet is first
        // read here, after setContentView.
        bottomSheet.addBottomSheetCallback(BottomSheetSlideListener(this))

        findViewById<LinearLayout>(R.id.tabAllPhoto).setOnClickListener(ClickAction(this, 8))
        findViewById<LinearLayout>(R.id.tabAllAlbum).setOnClickListener(
            DispatchingClickListener(
                this, 6
            )
        )

        // The sheet's cancel and done buttons and the recycle-bin delete and restore labels each
        // get their own action.
        findViewById<TextView>(R.id.textCancel).setOnClick(ToggleSheetAction(this))
        findViewById<TextView>(R.id.textDone).setOnClick(ToggleAddPhotoSheetAction(this))
        findViewById<TextView>(R.id.textDelRecycleBin).setOnClick(RefreshSelectionAction(this))
        findViewById<TextView>(R.id.textRestoreRecycleBin).setOnClick(RestoreSelectedMediaAction(this))
    }

    /**
     * Both helpers call findViewById on every call and hold no cache of their own.
     */
    fun findCachedViewById(id: Int): View = findViewById(id)

    fun getCachedView(id: Int): View = findViewById(id)

    fun reloadItems(videosOnly: Boolean, imagesOnly: Boolean) {

        // The three steps go to executeAsyncTask on lifecycleScope in this order: show the loading
        // view, load the media with the two flags, then hand over to ScanLauncher.
        lifecycleScope.executeAsyncTask(
            ShowLoadingAction(this),
            MediaLoader(this, videosOnly, imagesOnly),
            ScanLauncher(this)
        )
}

    /**
     * Example: updateTabs(true) tints the photo tab blue and the album tab grey, titles the
     * toolbar "all photos", shows the insert list, hides the album and detail lists, and resets
     * detailAdapter.
     */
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
        // This reads back the visibility set just above, so the album list always takes the
        // opposite state of the photo list.
        findViewById<RecyclerView>(R.id.recyclerViewMyAlbum).isVisible = !findViewById<RecyclerView>(R.id.recyclerViewPhotoInsert).isVisible
        findViewById<RecyclerView>(R.id.recyclerViewDetailPhoto).isVisible = false
        // The adapter is cleared and put into selection mode each time the tab switches.
        if (isAllPhotos) {
            detailAdapter.clearSelection()
            detailAdapter.selectionMode = true
        } else {
            insertAdapter.clearSelection()
            insertAdapter.selectionMode = true
        }
    }

    fun showConfirmDialog(selectedItems: ArrayList<FileDirItem>) {
        // AlbumUpdateTask(this, 0) is posted to the main thread before the dialog opens;
        // refreshContent does the same.
        runOnUiThread(AlbumUpdateTask(this, 0))
        confirmDeletion(this, selectedItems) { granted ->
            if (!granted) {
                ToastUtils.showToast(this, R.string.cancel)
                mediaAdapter.clearSelection()
                findViewById<ConstraintLayout>(R.id.layoutBottomOption).visibility = View.GONE
                findViewById<TextView>(R.id.textSelect).text = "Select"
                findViewById<TextView>(R.id.textItemSelected).text = "Choose item"
                if (directoryPath == "recycle_bin") {
                    findViewById<TextView>(R.id.textItemRecycleBinSelected).text = "Choose item"
                }
                findViewById<ConstraintLayout>(R.id.layoutRestore).visibility = View.GONE
            } else {
                // BackgroundExecutor runs the deletion of the confirmed items off the main thread.
                BackgroundExecutor.execute(AlbumDeleteTask(selectedItems, this))
            }
        }
    }

    /**
     * Runs on the main thread once the scan has published sharedItems: the spinner goes and the
     * grid, count and empty view show the new items.
     */
    fun onScanMedia() {
        findViewById<View>(R.id.progressLoading).visibility = View.GONE
        // run() is called directly, so the update runs on the thread that called onScanMedia.
        AlbumUpdateTask(this, 1).run()
    }

    fun refreshContent() {
        runOnUiThread(AlbumUpdateTask(this, 0))

        // Uses the same reload flags as onCreate, so a refresh reloads the same kind of media as
        // the first load.
        if (isFolderInApp()) {
            isFolderInApp()
            reloadItems(true, false)
        } else {
            reloadItems(videoOnly, videoIntent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The label text is the mode: "Cancel" while selecting, "Add" in folderInApp mode, and
        // anything else gives a normal back.
        val selectText = findViewById<TextView>(R.id.textSelect).text.toString()

        // Leaving selection mode clears mediaItems, the selected media, as well as the selection;
        // the grid keeps its own list.
        if (selectText == "Cancel") {
            mediaAdapter.selectionMode = false
            mediaAdapter.selectionMode = false
            mediaAdapter.selectedItems.clear()
            mediaAdapter.mediaItems.clear()
            mediaAdapter.selectedPositions.clear()
            mediaAdapter.notifyDataSetChanged()
            findViewById<ConstraintLayout>(R.id.layoutBottomOption).visibility = View.GONE
            findViewById<TextView>(R.id.textSelect).text = "Select"
            findViewById<TextView>(R.id.textItemSelected).text = "Choose item"
            if (directoryPath == "recycle_bin") {
                findViewById<TextView>(R.id.textItemRecycleBinSelected).text = "Choose item"
            }
        } else if (selectText == "Add") {
            // In "Add" mode, a back press while the add-photo sheet is expanded only hides the
            // sheet and stays on this screen.
            if (bottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                // The dispatcher runs any registered back callbacks and, with none, falls back to
                // the default activity back behaviour.
                onBackPressedDispatcher.onBackPressed()
            }
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }
    }

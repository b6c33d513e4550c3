/*
 * Shows the photos found for one location search, which arrive as intent extras, and lets the user
 * open one, or select several to share or delete. searchList is what the adapter displays, while
 * mediumList holds Medium copies of the same entries for the photo viewer and for resolving
 * deletions. syncSelection copies the adapter's selection into selectedMedia and selectedPaths,
 * which the share and delete buttons read. ViewPhotoActivity is opened through resultLauncher, and
 * its result either updates favorite status and selection mode (updatePhoto) or drops a deleted
 * photo. Deletion asks for confirmation, runs DeleteSelectedTask on a background thread and
 * removes the photos from both lists at once.
 */
package com.lanbetec.gallery_ios.feature.main.search.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.marginTop
import androidx.recyclerview.widget.RecyclerView
import com.lanbetec.gallery_ios.common.Constants
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.Search
import com.lanbetec.gallery_ios.feature.main.viewphoto.ViewPhotoActivity
import com.galleryphoto.gallery.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.ensureBackgroundThread
import extensions.toast
import javax.inject.Inject
import locationsearch.LocationBaseActivity
import app.gallery.location.SearchPhotoAdapter
import app.theme.FileDirItem
import utils.confirmDeletion
import utils.setMargins
import utils.setOnDebouncedClickListener
import utils.setOnSingleClickListener
import utils.shareMediumDialog
import utils.shareMediumsDialog

@AndroidEntryPoint
class LocationActivity : LocationBaseActivity() {
    @Inject
    lateinit var locationAdapter: SearchPhotoAdapter

    /**
     * Null when the extra is absent; onCreate then leaves both lists empty.
     */
    private val searchDataArg by lazy { intent.getParcelableArrayListExtra<Search>("dataSearchLocation") }
    /**
     * Throws on first read if the activity was started without this extra; it is read for the
     * title and for every viewer launch.
     */
    private val searchTypeArg by lazy { intent.getStringExtra("typeSearchLocation")!! }

    /**
     * Assigned in onCreate; gotoViewPhoto needs it to be set.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Built once in onCreate from the search extras; the viewer receives it, and deletion looks up
     * selected paths in it.
     */
    var mediumList = ArrayList<Medium>()
    val positionList = ArrayList<Int>()
    @JvmField var photos: List<Search> = emptyList()
    /**
     * Alias of photos: both names read and write the same list, which always mirrors what was last
     * submitted to the adapter.
     */
    var searchList: List<Search>
        get() = photos
        set(value) { photos = value }
    /**
     * Filled only by syncSelection; the delete button maps these paths back to Medium entries.
     */
    var selectedPaths = ArrayList<String>()
    @JvmField var selectedMedia = ArrayList<Medium>()
    val adapter get() = locationAdapter
    fun getPhotoAdapter() = locationAdapter
    val startForResult get() = resultLauncher
    val selectedPositions get() = positionList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location)

        findViewById<RecyclerView>(R.id.rcvLocationDetail).adapter = locationAdapter
        if (searchDataArg != null) {
            searchList = searchDataArg!!
            locationAdapter.submitList(searchList)
            findViewById<AppCompatTextView>(R.id.textTitle).text = searchTypeArg
            // Select-all is pointless with fewer than two photos, so one result hides the card and
            // two show it.
            findViewById<CardView>(R.id.cardSelectAll).visibility =
                if (searchList.size < 2) View.GONE else VISIBLE
            findViewById<AppCompatTextView>(R.id.count).text = "${searchList.size} photos"
        }
        // Registered in onCreate because the Activity Result API requires registration before the
        // activity is started.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    when {
                        // is_selected is tested first, so a result carrying both flags is handled
                        // only as a selection.
                        result.data?.getBooleanExtra("is_selected", false) == true -> {
                            updatePhoto(result)
                        }

                        result.data?.getBooleanExtra("is_deleted", false) == true -> {
                            // A missing id becomes 0, so only entries whose id is 0 would be
                            // removed.
                            val deletedId = result.data?.getLongExtra("medium_id", 0L) ?: 0L

                            val filteredSearchList = searchList.filter { photo ->
                                photo.idPhoto != deletedId
                            }
                            searchList = filteredSearchList
                            mediumList.removeIf { it.id == deletedId }
                            searchList = searchList.filter { it.idPhoto != deletedId }
                            // The select-all card and the count follow the shrunken list, e.g.
                            // going from 2 photos to 1 hides select-all.
                            findViewById<CardView>(R.id.cardSelectAll).visibility =
                                if (filteredSearchList.size < 2) View.GONE else VISIBLE
                            findViewById<AppCompatTextView>(R.id.count).text =
                                "${filteredSearchList.size} photos"
                            locationAdapter.submitList((searchList))
                        }
                    }
                }
            }
        if (searchDataArg != null)
            // Each search entry becomes a Medium with the same id, photo, date, type, deletion
            // time and coordinates; the remaining constructor arguments are empty or zero.
            for (item in searchDataArg!!) {
                mediumList.add(
                    Medium(
                        item.idPhoto, "", item.photo, "", 0, item.dateTaken,
                        0L, item.type, 0, isFavorite = false, false,
                        item.deletedTs, 0L, item.latLocation, item.longLocation
                    )
                )

            }
        locationAdapter.listener = { _, item ->
            // In selection mode a tap only changes the selection, which share and delete use.
            if (locationAdapter.selectionMode) {
                syncSelection()
            } else {
                // A null idPhoto is passed as 0, and the index is -1 when the id is not in
                // searchList.
                val index = searchList.indexOfFirst { it.idPhoto == item.idPhoto }
                gotoViewPhoto(item.idPhoto ?: 0L, index)
            }
        }
        // Enters selection mode with select-all off and nothing synced yet, then hides the Select
        // card itself.
        findViewById<CardView>(R.id.cardSelect).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.layoutBottomOption).visibility = VISIBLE
            findViewById<ConstraintLayout>(R.id.layoutTopOption).visibility = VISIBLE
            locationAdapter.isSelectAll = false
            locationAdapter.selectionMode = true
            it.visibility = View.GONE
        }
        findViewById<CardView>(R.id.cardSelectAll).setOnClickListener {
            // The flags are set before syncSelection so that it reads the adapter's selection
            // after the toggle.
            locationAdapter.isSelectAll = !locationAdapter.isSelectAll
            locationAdapter.selectionMode = true
            syncSelection()
        }
        val listener = object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        }
        findViewById<RecyclerView>(R.id.rcvLocationDetail)
            .setOnScrollChangeListener { _, _, _, _, _ ->

            }
        findViewById<RecyclerView>(R.id.rcvLocationDetail).addOnScrollListener(listener)

        findViewById<AppCompatImageView>(R.id.imgShare).setOnDebouncedClickListener(1500L) {
            // Built from selectedMedia, so only what the last syncSelection copied is shared.
            val items = arrayListOf<FileDirItem>()
            for (item in selectedMedia) {
                val fileDirItem = FileDirItem(
                    item.path,
                    item.name,
                    false,
                    0,
                    item.size,
                    item.modified,
                    item.taken
                )
                items.add(
                    element = fileDirItem
                )
            }
            // Exactly one item uses the single-file dialog; zero or several go to the multi-file
            // dialog.
            if (items.size == 1) {
                shareMediumDialog(
                    context = this,
                    file = items.first(),
                    appName = getString(R.string.app_name)
                )
            } else {
                shareMediumsDialog(items, getString(R.string.app_name))
            }

        }
        findViewById<AppCompatImageView>(R.id.imgDelete).setOnSingleClickListener {
            // Selected paths with no matching Medium are dropped by mapNotNull and are not
            // deleted.
            val fileDirItems = selectedPaths.mapNotNull { path ->
                mediumList.find { it.path == path }?.toFileDirItem()
            }
            deleteItems(ArrayList(fileDirItems))
        }
        findViewById<LinearLayoutCompat>(R.id.layoutBack).setOnClickListener {
            // Routed through onBackPressed so an open selection bar closes before the activity
            // finishes.
            onBackPressed()
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updatePhoto(result: ActivityResult) {

        // Without a positions list nothing changes; the later Boolean reads fall back to return
        // only if data itself is null.
        val positions = result.data?.getIntegerArrayListExtra("positions") ?: return
        val newFavoriteStatus = result.data?.getBooleanExtra("isFavorite", false) ?: return
        val isSelected = result.data?.getBooleanExtra("is_selected", false) ?: return
        val mediumId = result.data?.getLongExtra("medium_id", 0L)

        // Read before any change so originalMarginManagement can put this margin back.
        val originalTopMargin = findViewById<CardView>(R.id.cardPermissionEssential).marginTop
        // The viewer reported a selection: this screen switches to selection mode with an empty
        // selection and hides back, count and the Select card.
        if (isSelected) {

            findViewById<ConstraintLayout>(R.id.layoutBottomOption).visibility = VISIBLE
            findViewById<ConstraintLayout>(R.id.layoutTopOption).visibility = VISIBLE
            findViewById<AppCompatImageView>(R.id.imgBackOption).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.count).visibility = View.GONE
            findViewById<CardView>(R.id.cardSelect).visibility = View.GONE
            selectedMedia.clear()
            locationAdapter.isSelectAll = false
            locationAdapter.selectionMode = true

            updateUIText()
            windowTransition()
            originalMarginManagement(originalTopMargin)
            // When select-all is off, a tap leaves selection mode; otherwise it turns select-all
            // on. Both branches restore the saved margin and status-bar color before updateUIText
            // relabels.
            findViewById<TextView>(R.id.textSelect).setOnClickListener {
                if (!locationAdapter.isSelectAll) {
                    findViewById<CardView>(R.id.cardPermissionEssential).setMargins(marginTop = 0)
                    locationAdapter.isSelectAll = false
                    locationAdapter.selectionMode = false
                    windowTransition()
                    originalMarginManagement(originalTopMargin)
                } else {
                    windowTransition()
                    locationAdapter.isSelectAll = true
                    originalMarginManagement(originalTopMargin)
                }
                updateUIText()
            }

        }

        // For each returned position, the entry with mediumId is copied with the new favorite flag
        // into that index, and its Medium is updated in place. For example, positions [2] with id
        // 7 puts photo 7, re-flagged, at index 2. Positions outside the list are skipped.
        val updateSearchList = searchList.toMutableList().apply {
            positions.forEach { position ->
                val item = searchList.firstOrNull { it.idPhoto == mediumId }
                val medium = mediumList.firstOrNull { it.id == mediumId }
                if (item != null && position in indices) {
                    medium?.isFavorite = newFavoriteStatus
                    val newItem = item.copy(isFavorite = newFavoriteStatus)
                    this[position] = newItem
                }
            }
        }

        searchList = updateSearchList
        selectedMedia.clear()

        // The checkmarks follow the adapter's selection stores, so the refresh keeps them.
        locationAdapter.submitList(updateSearchList)

    }

    override fun onBackPressed() {
        // While the option bar is shown, back only leaves selection mode; a second back finishes
        // normally.
        if (findViewById<ConstraintLayout>(R.id.layoutBottomOption).isVisible) hideBottomOption()
        else
            super.onBackPressed()

    }


    /**
     * Adapts a Medium to the FileDirItem form that confirmDeletion and DeleteSelectedTask take,
     * with the directory flag false.
     */
    private fun Medium.toFileDirItem(): FileDirItem {
        return FileDirItem(
            path, name, false, 0, size, modified, type.toLong()
        )
    }

    fun gotoViewPhoto(selected: Long, index: Int) {
        // Media with a non-zero deletedTs come first in their stored order, then the rest, newest
        // modified first. For example, [A deleted, B modified 5, C modified 9] gives [A, C, B].
        val combineList =
            mediumList.filter { it.deletedTs != 0L } + mediumList.filter { it.deletedTs == 0L }
                .sortedByDescending { it.modified }

        // Launched through resultLauncher so the viewer's result reaches the callback registered
        // in onCreate.
        resultLauncher.launch(
            Intent(this, ViewPhotoActivity::class.java).apply {
                putExtra(Constants.MEDIUM_ID, selected)
                putExtra(Constants.MEDIUM_NAME, searchTypeArg)
                putExtra(Constants.IS_TRASH, false)
                putParcelableArrayListExtra("listPhoto", ArrayList(combineList))
            }


        )

    }

    /**
     * Copies the adapter's selected photos into selectedMedia and selectedPaths and updates the
     * labels.
     */
    private fun syncSelection() {
        // Both lists are cleared first so photos deselected in the adapter disappear from them.
        selectedMedia.clear()
        selectedPaths.clear()
        // Selected searches without a Medium of the same id are left out of both lists.
        locationAdapter.selectedItems.forEach { search ->
            mediumList.firstOrNull { it.id == search.idPhoto }?.let {
                selectedMedia.add(it)
                selectedPaths.add(it.path)
            }
        }
        updateUIText()
    }

    /**
     * Clears the adapter selection and restores the idle label texts and the Select card.
     */
    fun hideBottomOption() {
        locationAdapter.clearSelection()
        findViewById<ConstraintLayout>(R.id.layoutBottomOption).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.layoutTopOption).visibility = View.GONE
        findViewById<CardView>(R.id.cardSelect).visibility = VISIBLE
        findViewById<TextView>(R.id.textSelect).text = "Select"
        findViewById<TextView>(R.id.textItemSelected).text = "Choose item"
    }

    private fun updateUIText() {
        // The first label always reads Deselect here. The second reads Choose item for 0 selected,
        // 1 item selected for 1, and e.g. 3 items selected for 3.
        findViewById<TextView>(R.id.textSelect).text = "Deselect"
        if (locationAdapter.selectedItems.isNotEmpty()) {
            findViewById<TextView>(R.id.textItemSelected).apply {
                text = if (locationAdapter.selectedItems.size > 1) {
                    "${locationAdapter.selectedItems.size} items selected"
                } else {
                    "1 item selected"
                }
            }
        } else {
            findViewById<TextView>(R.id.textItemSelected).text = "Choose item"
        }
    }

    private fun windowTransition() {

        // Transparent status bar
        window.statusBarColor = Color.TRANSPARENT

        // ORs the light-status-bar flag into the current flags so others stay set; nothing in this
        // class clears it again.
        var flags = window.decorView.systemUiVisibility
        flags = flags or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) // Dark status bar icons
        window.decorView.systemUiVisibility = flags
    }

    private fun originalMarginManagement(originalTopMargin: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Replaces the transparent color set by windowTransition with the theme background.
            window.statusBarColor = getColor(R.color.theme_background)
        }
        findViewById<CardView>(R.id.cardPermissionEssential).setMargins(marginTop = originalTopMargin)
    }

    fun deleteItems(items: ArrayList<FileDirItem>) {
        // When updatePhoto has attached a listener to textSelect, this runs it before the
        // confirmation dialog appears.
        runOnUiThread {
            findViewById<TextView>(R.id.textSelect).performClick()
        }
        confirmDeletion(this, items) { confirmed ->
            if (confirmed) {
                deleteSelected(items)
            } else {
                // Cancelling only shows a toast; the selection and bars stay as they are.
                toast(R.string.cancel)
            }
        }
    }

    private fun deleteSelected(items: ArrayList<FileDirItem>) {

        // The database work runs on a background thread while the list below updates at once,
        // without waiting for it.
        ensureBackgroundThread(DeleteSelectedTask(items, this))
        var selectedAfterDelete = locationAdapter.selectedItems
        var updatedList = mutableListOf<Search>()
        // The visible list is rebuilt only while the adapter still holds a selection; entries kept
        // are those not contained in selectedItems.
        if (selectedAfterDelete.isNotEmpty()) {
            for (item in searchList) {
                if (!locationAdapter.selectedItems.contains(item)) {
                    updatedList.add(item)
                }
            }
            locationAdapter.submitList(updatedList)
            findViewById<CardView>(R.id.cardSelectAll).visibility =
                if (updatedList.size < 2) View.GONE else VISIBLE
            findViewById<AppCompatTextView>(R.id.count).text = "${(updatedList).size} photos"
            if (updatedList.isEmpty()) {
                findViewById<LinearLayout>(R.id.layoutEmpty).apply {
                    visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.textSelect).visibility = View.GONE
                // Count visibility follows textSelect, so an empty result hides both and a
                // non-empty one shows both.
                findViewById<AppCompatTextView>(R.id.count).visibility =
                    if (findViewById<TextView>(R.id.textSelect).visibility == View.VISIBLE) View.VISIBLE else View.GONE

            } else {
                findViewById<LinearLayout>(R.id.layoutEmpty).apply {
                    visibility = View.GONE
                }
                findViewById<TextView>(R.id.textSelect).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.count).visibility =
                    if (findViewById<TextView>(R.id.textSelect).visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }


            findViewById<LinearLayout>(R.id.layoutEmpty).visibility =
                if (updatedList.isNotEmpty()) View.GONE else VISIBLE
            searchList = updatedList
        }

        // The deleted photos are no longer passed to the viewer.
        mediumList.removeAll { medium -> items.any { it.path == medium.path } }
        selectedPaths.clear()
        // The adapter's selected store is emptied before hideBottomOption resets the labels and
        // the Select card.
        locationAdapter.selectedItems.clear()
        hideBottomOption()

    }
}

/*
 * Shows the photos found by a color search. The intent's list is filtered to entries that are not
 * deleted and whose file exists. The result is shown through ColorPhotoDetailAdapter and mirrored
 * as Medium objects in mediaItems. Selection, select-all, share, delete, scroll and back taps are
 * handled by separate objects that receive this activity and use its public members. confirmDelete
 * asks the user, then starts DeleteSelectedColorsTask and rebuilds the visible list without the
 * selected items. It also removes search rows for selectedPaths, trims mediaItems and resets
 * selection mode. Back leaves selection mode before it closes the screen.
 */
package com.lanbetec.gallery_ios.feature.main.search.color

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ConfirmDialogs
import app.dispatch.DebouncedClickListener
import app.dispatch.SnapToStartSmoothScroller
import app.dispatch.setDebouncedClickListener
import ads.ClickDispatcher
import ads.DispatchingClickListener
import app.gallery.colordetail.ColorPhotoDetailAdapter
import app.gallery.colordetail.ColorSelectionChangeHandler
import app.gallery.colordetail.CountScrollListener
import app.gallery.colordetail.DeleteClickHandler
import app.gallery.colordetail.ColorPhotoDetailBaseActivity
import app.gallery.colordetail.ShareDialogAction
import app.media.BackgroundExecutor
import app.media.ToastUtils
import app.theme.FileDirItem
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.SearchColor
import java.io.File

class ColorPhotoDetailActivity : ColorPhotoDetailBaseActivity() {

    /**
     * Required extra: !! throws if it is missing. This holds every entry, before filtering.
     */
    val listColor by lazy {
        intent.getParcelableArrayListExtra<SearchColor>("dataSearchColor")!!
    }
    /**
     * Required extra: !! throws if it is missing. Shown as the screen title.
     */
    val searchTitle by lazy {
        intent.getStringExtra("typeSearchColor")!!
    }

    /**
     * One Medium per filtered entry, in the same order, built in onCreate. confirmDelete removes
     * entries whose fullPath matches a deleted item.
     */
    var mediaItems = ArrayList<Medium>()
    @JvmField var selectedMedia = ArrayList<Medium>()
    val mediaList get() = mediaItems
    val startForResult get() = activityResultLauncher
    val selectedPositions = ArrayList<Int>()
    /**
     * confirmDelete deletes one search row per path in this list, then empties it.
     */
    var selectedPaths = ArrayList<String>()
    val pendingPaths get() = selectedPaths

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField var photos: List<SearchColor> = emptyList()
    /**
     * Alias for photos: both names read and write the same list, which onCreate sets to the
     * filtered entries.
     */
    var selectedColors: List<SearchColor>
        get() = photos
        set(value) { photos = value }


    /**
     * Assigned in onCreate. Using it before then throws.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    lateinit var colorPhotoDetailAdapter: ColorPhotoDetailAdapter

    fun getPhotoAdapter() = colorPhotoDetailAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_color_photo_detail)
        colorPhotoDetailAdapter = ColorPhotoDetailAdapter()


        findViewById<RecyclerView>(R.id.rcvColorDetail).adapter = colorPhotoDetailAdapter
        // Keeps only entries with deletedTs 0 whose photo file exists. Of three entries, one with
        // deletedTs set and one whose file is gone, only one remains. The trailing map only copies
        // the list.
        selectedColors = listColor.filter { it.deletedTs == 0L && File(it.photo).exists() }.map { it }

        colorPhotoDetailAdapter.setData(selectedColors)
        // Select-all is offered only for two or more photos.
        findViewById<CardView>(R.id.cardSelectAll).visibility =
            if (selectedColors.size >= 2) View.VISIBLE else View.GONE

        // Smoothly scroll to the last item
        val rcvColorDetail = findViewById<RecyclerView>(R.id.rcvColorDetail)
        // Is -1 when no entry survives the filter; there is nothing to scroll to then.
        val lastPosition = selectedColors.size - 1
        val layoutManager = rcvColorDetail.layoutManager
        // No scroll is started without a layout manager. With 5 photos, the target is position 4.
        if (layoutManager != null && lastPosition >= 0) {
            val smoothScroller = SnapToStartSmoothScroller(rcvColorDetail.context)
            smoothScroller.targetPosition = lastPosition
            layoutManager.startSmoothScroll(smoothScroller)
        }


        // Registered in onCreate, because registerForActivityResult must be called before the
        // activity reaches STARTED.
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                DetailResultCallback(this, 12)
            )

        findViewById<AppCompatTextView>(R.id.textTitle).text = searchTitle
        // The count reflects the filtered list, not the full intent list.
        findViewById<AppCompatTextView>(R.id.count).text = "${selectedColors.size} photos"


        // Copies each entry's id, photo path, date taken, type, deleted timestamp and coordinates
        // into a Medium. The remaining arguments are fixed blanks, zeros and false.
        selectedColors.forEach {
            mediaItems.add(
                Medium(
                    it.photoId,
                    "",
                    it.photo,
                    "",
                    0L,
                    it.dateTaken,
                    0L,
                    it.type,
                    0,
                    false,
                    false,
                    it.deletedTs,
                    0L,
                    it.latLocation,
                    it.longLocation
                )
            )
        }

        // Selection changes in the adapter are handed to ColorSelectionChangeHandler.
        colorPhotoDetailAdapter.onSelectionChanged = ColorSelectionChangeHandler(this)

        findViewById<CardView>(R.id.cardSelect).setOnClickListener(DispatchingClickListener(this, 10))
        findViewById<CardView>(R.id.cardSelectAll).setOnClickListener(ClickDispatcher(this, 16))
        findViewById<RecyclerView>(R.id.rcvColorDetail).setOnScrollChangeListener(
            ScrollChangeListener(this, 1)
        )

        findViewById<RecyclerView>(R.id.rcvColorDetail).addOnScrollListener(CountScrollListener(this))


        findViewById<AppCompatImageView>(R.id.imgShare)
            .setOnClickListener(DebouncedClickListener(1500L, ShareDialogAction(this)))



        findViewById<AppCompatImageView>(R.id.imgDelete)
            .setDebouncedClickListener(DeleteClickHandler(this))

        findViewById<LinearLayoutCompat>(R.id.layoutBack)
            .setOnClickListener(BackClickListener(this, 13))
    }

    /**
     * UiUpdateRunnable is posted to the main thread before the dialog opens. If the user cancels,
     * only a toast is shown, and the selection and lists stay as they were.
     */
    fun confirmDelete(items: ArrayList<FileDirItem>) {
        this@ColorPhotoDetailActivity.runOnUiThread(UiUpdateRunnable(this, 11))

        ConfirmDialogs.confirm(this, items) { confirmed ->
            if (!confirmed) {
                ToastUtils.showToast(this, R.string.cancel)
                return@confirm
            }
            // Handed to BackgroundExecutor before the list is updated. The steps below rely on the
            // adapter's selection, not on this task's outcome.
            BackgroundExecutor.execute(DeleteSelectedColorsTask(items, this))

            // nothingSelected is true when nothing is selected, so the list update below runs only
            // when there is a selection.
            val nothingSelected = colorPhotoDetailAdapter.selectedItems.isEmpty()
            if (!nothingSelected) {
                // Items are matched by equality against the adapter's selection. With 5 photos and
                // 2 selected, newList has 3.
                val newList = selectedColors.filter { item ->
                    !colorPhotoDetailAdapter.selectedItems.contains(item)
                }
                colorPhotoDetailAdapter.setData(newList)
                findViewById<CardView>(R.id.cardSelectAll).visibility =
                    if (newList.size >= 2) View.VISIBLE else View.GONE

                findViewById<AppCompatTextView>(R.id.count).text = "${newList.size} photos"

                // In both branches the count label follows textSelect. An empty list shows
                // layoutEmpty and hides both labels; otherwise both labels are shown.
                if (newList.isEmpty()) {
                    findViewById<View>(R.id.layoutEmpty).visibility = View.VISIBLE
                    findViewById<View>(R.id.textSelect).visibility = View.GONE
                    findViewById<View>(R.id.count).visibility =
                        if (findViewById<View>(R.id.textSelect).visibility == View.VISIBLE) View.VISIBLE else View.GONE
                } else {
                    findViewById<View>(R.id.layoutEmpty).visibility = View.GONE
                    findViewById<View>(R.id.textSelect).visibility = View.VISIBLE
                    findViewById<View>(R.id.count).visibility =
                        if (findViewById<View>(R.id.textSelect).visibility == View.VISIBLE) View.VISIBLE else View.GONE
                }
                findViewById<View>(R.id.layoutEmpty).visibility =
                    if (newList.size == 0) View.VISIBLE else View.GONE
                // A second update with newList is posted to the main thread after 1000 ms.
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedListUpdateRunnable(newList, this, 10),
                    1000
                )
            }
            // This loop runs for every stored path, even when the adapter had no selection.
            selectedPaths.forEach {
                searchDao().deleteByPath(it)
            }
            selectedPaths.clear()
            // The deleted photos are no longer passed to the viewer.
            mediaItems.removeAll { medium -> items.any { it.path == medium.fullPath } }

            // Selection mode ends whether or not anything was selected, the same reset
            // onBackPressed performs.
            colorPhotoDetailAdapter.clearSelection()
            findViewById<TextView>(R.id.textSelect).text = "Select"
            findViewById<TextView>(R.id.textItemSelected).text = "Choose item"
            findViewById<ConstraintLayout>(R.id.layoutBottomOption).visibility = View.GONE
        }
    }


    override fun onBackPressed() {
        // A visible layoutBottomOption marks selection mode. Back then clears the selection and
        // resets the labels instead of closing the screen.
        if (findViewById<ConstraintLayout>(R.id.layoutBottomOption).visibility == View.VISIBLE) {
            findViewById<ConstraintLayout>(R.id.layoutBottomOption).visibility = View.GONE
            colorPhotoDetailAdapter.clearSelection()
            findViewById<TextView>(R.id.textSelect).text = "Select"
            findViewById<TextView>(R.id.textItemSelected).text = "Choose item"
        } else {
            super.onBackPressed()
        }

    }


}

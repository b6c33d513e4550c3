/*
 * Shows a grid of media handed over in the launching intent, with selection, delete and share, and
 * runs confirmed deletes off the main thread. onCreate attaches a lazily built GalleryAdapter to
 * the recycler and passes scroll, selection, select-card, delete and share handling to separate
 * objects that each receive this activity. confirmDelete asks the user, then hands the chosen
 * items to DetailDeleteAction on BackgroundExecutor. That action records bin entries or deletes
 * files, then finishes this activity on the UI thread.
 */
package com.lanbetec.gallery_ios.feature.main.albumdetail

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ads.AdClickCallback
import ads.ClickDispatcher
import app.albumdetail.DeleteSelectedMediaAction
import app.albumdetail.DetailMediaTypeBaseActivity
import app.albumdetail.MediaTypeScrollListener
import app.albumdetail.ScrollCountFadeListener
import app.albumdetail.SelectionChangedCallback
import app.albumdetail.ShareSelectedMediaAction
import app.di.EditorState
import app.dispatch.DialogHelper
import app.dispatch.setOnSafeClick
import app.gallery.photos.GalleryAdapter
import app.media.BackgroundExecutor
import app.media.ToastUtils
import app.theme.FileDirItem
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium

class DetailMediaTypeActivity : DetailMediaTypeBaseActivity() {
    
    lateinit var configApp : EditorState

    var helper: AdClickCallback?=null

    val selectedPositions = ArrayList<Int>()

    var label: String = ""

    val adapter: GalleryAdapter by lazy {
        GalleryAdapter(this@DetailMediaTypeActivity)
    }

    /**
     * Read on first access only. It throws if the extra is absent or holds another type, so the
     * launching intent must put an ArrayList of Medium under this key.
     */
    val media: ArrayList<Medium> by lazy {
        @Suppress("UNCHECKED_CAST")
        intent.getSerializableExtra("data_extra") as ArrayList<Medium>
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_type_detail)

        findViewById<AppCompatTextView>(R.id.textTitle).visibility = View.GONE

        // init recycler
        findViewById<RecyclerView>(R.id.rcv_all_photos).adapter = adapter

        findViewById<RecyclerView>(R.id.rcv_all_photos)
            .setOnScrollChangeListener(MediaTypeScrollListener(this))

        // back btn
        findViewById<LinearLayoutCompat>(R.id.layoutBack).setOnClickListener {
            finish()
        }

        adapter.itemClickListener =
            SelectionChangedCallback(this)

        findViewById<CardView>(R.id.cardSelect).setOnClickListener(ClickDispatcher(this, 9))

        // Delete tap (explicit/safe wrapper)
        val imgDelete = findViewById<AppCompatImageView>(R.id.imgDelete)
        imgDelete.setOnSafeClick(DeleteSelectedMediaAction(this))

        // Share tap
        val imgShare = findViewById<AppCompatImageView>(R.id.imgShare)
        imgShare.setOnSafeClick(ShareSelectedMediaAction(this))

        findViewById<RecyclerView>(R.id.rcv_all_photos).addOnScrollListener(ScrollCountFadeListener(this,))

        // toList hands the adapter a new list, so the adapter never holds the same list object as
        // media. With no media, nothing is submitted and the progress view keeps its layout
        // visibility.
        if (media.isNotEmpty()) {
            adapter.submitList(media.toList())
            findViewById<View>(R.id.progressLoading).visibility = if (media.isEmpty()) View.VISIBLE else View.GONE
        }

    }

    fun findCachedViewById(id: Int): View = findViewById(id)

    /**
     * The grid is redrawn on the UI thread before the dialog opens. A cancelled dialog only shows
     * a toast and removes nothing. On confirm, the work moves to a background thread because it
     * does storage and database writes. The activity closes when that work ends.
     */
    fun confirmDelete(items: ArrayList<FileDirItem>){
        runOnUiThread {
            adapter.notifyDataSetChanged()
        }
        DialogHelper.confirm(this, items) { confirmed ->
            if (!confirmed) {
                ToastUtils.showToast(this,R.string.cancel)
                return@confirm
            }
            BackgroundExecutor.execute(DetailDeleteAction(items,this))

        }

    }


}

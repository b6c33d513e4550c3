/*
 * A custom view for the Calldorado after-call screen that lists photos and albums from JSON kept
 * in preferences and opens the gallery's screens from them. getRootView inflates the layout and
 * starts two preference streams. These decode JSON with Gson and deliver the lists to the adapters
 * on the main thread. It then wires the lists and buttons and clears the streams when the view is
 * detached. Every tap starts an activity in a new, cleared task and then finishes the host
 * CallerIdActivity. The companion exposes the stream stages as static calls.
 */
package com.lanbetec.gallery_ios.feature.main.cdo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters.DirectoryAdapter
import adapters.MediaAdapter
import app.di.IntentRouter
import app.dispatch.mapFlowable
import app.dispatch.setOnSafeClick
import app.prefs.AppPreferences
import com.calldorado.ui.aftercall.CallerIdActivity
import com.calldorado.ui.views.custom.CalldoradoCustomView
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Directory
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class CalldoradoView(
    private val mContext: Context,
    private val pref: AppPreferences,
    private val navigator: IntentRouter
) : CalldoradoCustomView(mContext) {


    private val allPhotoAdapter by lazy { MediaAdapter(context, false) }
    private val albumAdapter by lazy { DirectoryAdapter() }
    /**
     * Holds the list last given to the photo adapter. It is built with toMutableList, which
     * returns an ArrayList, and that lets the photo click pass it as an ArrayList extra.
     */
    private var dataPhoto: List<Medium> = emptyList()
    /**
     * Both preference subscriptions go here, so a single clear on detach ends them together.
     */
    private val subscriptions = CompositeDisposable()

    @SuppressLint("CheckResult")
    private fun initData() {
        // The map ignores the emitted value and reads the preference again. The filter drops empty
        // strings before Gson sees them. A new emission follows each time the stored JSON changes.
        pref.dataAllPhoto.flow()
            .map { pref.dataAllPhoto.get() }
            .filter { it.isNotEmpty() }
            .mapFlowable { json ->
                Gson().fromJson<List<Medium>>(json, object : TypeToken<List<Medium>>() {}.type)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list -> setPhotoData(list) }
            .let(subscriptions::add)

        pref.dataAllAlbum.flow()
            .map { pref.dataAllAlbum.get() }
            .filter { it.isNotEmpty() }
            .mapFlowable { json ->
                Gson().fromJson<List<Directory>>(json, object : TypeToken<List<Directory>>() {}.type)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list -> submitAlbums(list) }
            .let(subscriptions::add)
    }

    /**
     * For example, 1200 photos keep indices 700 to 1199. Both 1000 and 800 photos are kept whole.
     */
    private fun setPhotoData(list: List<Medium>) {
        // Past 1000 photos only the last 500 are kept
        dataPhoto = (if (list.size > 1000) list.takeLast(500) else list).toMutableList()
        allPhotoAdapter.submitList(dataPhoto)
    }

    /**
     * Only the album click uses this, and its intent arrives with target, flags and extras already
     * set. All four values are forced to false before the launch, and the after-call screen closes
     * right after.
     */
    private fun handleMediaIntent(intent: Intent) {
        intent.putExtra("get_image_intent", false)
        intent.putExtra("get_video_intent", false)
        intent.putExtra("get_any_intent", false)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        startActivity(intent)
        onFinishCDO()
    }

    private fun submitAlbums(list: List<Directory>) {
        albumAdapter.submitList(list)
    }

    private fun initRecyclerView(view: View) {
        view.findViewById<RecyclerView>(R.id.recyclerAllPhoto).apply {
            adapter = allPhotoAdapter
        }

        view.findViewById<RecyclerView>(R.id.recyclerAlbum).apply {
            adapter = albumAdapter
        }

        handleView(view)
    }


    private fun handleView(view: View) {

        // The selection and refresh arguments go unused. The detail screen receives the tapped
        // position and the whole of dataPhoto. With more than 1000 photos, that position counts
        // within the trimmed 500, not the full stored list.
        allPhotoAdapter.onItemClick = { selectedPositions,position, medium, needRefresh ->
            val intent = Intent(context, DetailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("mediumPath", medium.fullPath)
                putExtra("positionDetail", position)
                putExtra("styleDetail", 2)
                putExtra("dataDetail", dataPhoto as ArrayList)
            }

           startActivity(intent)
            onFinishCDO()

        }
        // The intent is built inside apply, so handleMediaIntent receives it after every extra is
        // set.
        albumAdapter.onItemClick = { directory ->
            Intent(context, AlbumDetailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("skip_authentication", true)
                putExtra("directory", directory.path)
                putExtra("folderInApp", directory.isFolderInApp)
                putExtra("data_directory", directory)
                putExtra("type_recently_deleted", 4)
                handleMediaIntent(intent = this)
            }
        }

        // Crop, rotate and edit all lead to the same file chooser through onHandleEdit.
        view.findViewById<LinearLayout>(R.id.buttonCrop).setOnSafeClick {
            onHandleEdit()
        }

        view.findViewById<TextView>(R.id.buttonRotate).setOnSafeClick {
            onHandleEdit()
        }

        view.findViewById<LinearLayout>(R.id.buttonEdit).setOnSafeClick {
            onHandleEdit()
        }
    }


    private fun onHandleEdit() {
        Intent(context, ChooseFileEditAfterCallActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(this)
            onFinishCDO()
        }
    }

    /**
     * The host is checked by type. With any other host the launch still happens, but nothing is
     * finished.
     */
    private fun onFinishCDO() {
        if (calldoradoContext is CallerIdActivity) {
            (calldoradoContext as CallerIdActivity).finish()
        }
    }

    override fun getRootView(): View {
        // Inflated without a parent, so layout params on the root element are ignored. Loading
        // starts before the lists get their adapters, which are lazy and accept lists early. The
        // preference streams end when the after-call screen lets the view go.
        return LayoutInflater.from(context)
            .inflate(R.layout.layout_call_dorado_view, null).also { view ->
                initData()
                initRecyclerView(view)
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    // clear disposes the current subscriptions but keeps the container usable, so
                    // a later getRootView can subscribe again.
                    override fun onViewDetachedFromWindow(v: View) = subscriptions.clear()
                })
            }
    }

    /**
     * The stages of the two preference streams in initData, in the static form other code calls.
     */
    companion object {
        /**
         * The key argument is ignored, and the value always comes from dataAllPhoto. readAlbumPref
         * works the same way with dataAllAlbum.
         */
        @JvmStatic
        fun readPhotoPref(view: CalldoradoView, key: String): String = view.pref.dataAllPhoto.get()

        @JvmStatic
        fun readAlbumPref(view: CalldoradoView, key: String): String = view.pref.dataAllAlbum.get()

        /**
         * Same test as the filter stage in both streams: any non-empty string passes.
         */
        @JvmStatic
        fun isPhotoKeyValid(json: String): Boolean = json.isNotEmpty()

        /**
         * Gives static callers the private setPhotoData, including its trimming past 1000 items.
         */
        @JvmStatic
        fun setPhotoData(view: CalldoradoView, list: List<Medium>) = view.setPhotoData(list)

        @JvmStatic
        fun submitAlbums(view: CalldoradoView, list: List<Directory>) = view.submitAlbums(list)
    }
}

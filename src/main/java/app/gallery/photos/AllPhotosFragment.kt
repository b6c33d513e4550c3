package app.gallery.photos

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import ads.ClickDispatcher
import app.base.BaseFragment
import app.picker.AlbumPickerDialog
import app.directories.LiveDataObserver
import app.dispatch.confirmDeletion
import app.main.task.DaysSelectionObserver
import app.media.BackgroundExecutor
import app.media.ToastUtils
import android.view.View
import app.share.ShareDialogFragment
import app.theme.FileDirItem
import app.ui.gallery.GalleryViewModel2
import com.lanbetec.gallery_ios.domain.model.Medium
import com.galleryphoto.gallery.R

/**
 * Shows every medium in one list and handles selection, share and delete for it.
 */
class AllPhotosFragment : BaseFragment(R.layout.fragment_all_photos) {

    private var shareDialog : ShareDialogFragment? = null
    private val selectedPositions = ArrayList<Int>()
    private var selectedPaths = arrayListOf<String>()
    private var selectedPath = ""
    var mediums: List<Medium> = emptyList()
    /**
     * Scoped to the parent fragment, so every child of that parent shares this instance and its
     * pendingSelection.
     */
    private val viewModel: GalleryViewModel2 by lazy { ViewModelProvider(requireParentFragment())[GalleryViewModel2::class.java] }

    private lateinit var diaLogShare: ShareDialogFragment
    /**
     * Created on first access, so mainActivity is read then and not when the fragment is
     * constructed.
     */
    private val adapterLazy = lazy {
        GalleryAdapter(mainActivity)
    }

    val adapter by adapterLazy

    private var pendingPosition: Int = DEFAULT_POSITION

    override fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.rcv_all_photos).adapter = adapter
        // Scrolled away from the top (a negative offset), the header takes its selection colours.
        requireView().findViewById<RecyclerView>(R.id.rcv_all_photos).setOnScrollChangeListener { v, _, _, _, _ ->
            UpdateSelectionColorsAction(this)(-(v as RecyclerView).computeVerticalScrollOffset().toFloat())
        }

        requireView().findViewById<CardView>(R.id.cardSelectAll).setOnClickListener {
            // When every medium is already selected, this card clears the selection instead of
            // selecting all.
            if (adapter.selectedMedia.size == mediums.size) {
                clearSelection()
                adapter.notifyDataSetChanged()
                mainActivity.galleryFragment.selectionVisible.post(false)
                return@setOnClickListener
            }
            // Cleared before addAll so a medium that was already selected is not added twice.
            adapter.selectedMedia.clear()
            adapter.selectedMedia.addAll(mediums)
            // The check marks read the positions and share reads the indices.
            adapter.selectedIndices.clear()
            mediums.indices.forEach {
                adapter.selectedPositions.put(it, true)
                adapter.selectedIndices.add(it)
            }

            adapter.selectionMode = true
            adapter.notifyDataSetChanged()
            mainActivity.galleryFragment.selectionVisible.post(true)
            mainActivity.galleryFragment.selectedCount.post(mediums.size)
        }

        adapter.itemClickListener = OnItemClickAction(this)

        // "Select" turns selection mode on; "Cancel" runs cancelSelection.
        requireView().findViewById<CardView>(R.id.cardSelect).setOnClickListener(ClickDispatcher(this, 14))

        requireView().findViewById<RecyclerView>(R.id.rcv_all_photos).addOnScrollListener(ScrollListener(this))

        mainActivity.mediumDao.getAll().observe(viewLifecycleOwner, LiveDataObserver(this, 2))
        viewModel.pendingSelection.observe(viewLifecycleOwner, DaysSelectionObserver(this, 3))
    }


    /**
     * Registered in onResume and unregistered in onPause, so these actions are only handled while
     * the fragment is resumed.
     */
    private val actionReceiver :BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Xử lý event ở đây
            when (intent?.action) {
                "ACTION_SHARE" -> {
                    selectedPositions.addAll(adapter.selectedIndices)
                    // An empty path is passed when the call yields null.
                    selectedPath = adapter.selectedMedia.firstOrNull()?.fullPath ?: ""
                    diaLogShare = ShareDialogFragment(mainActivity , selectedPositions, selectedPath, 1)
                    diaLogShare.show(childFragmentManager, "DialogShare")
                }

                "ACTION_DELETE" -> {
                    // With nothing selected, a delete broadcast does nothing.
                    if(adapter.selectedMedia.isNotEmpty()) {
                        AlbumPickerDialog(
                            adapter.selectedMedia,
                            DeleteDialogCallback(this@AllPhotosFragment)
                        ).show(childFragmentManager, null)
                        mainActivity.galleryFragment.selectionVisible.post(false)
                    }
                }
            }
        }
    }


     /**
      * Cancel shows a toast and keeps the selection. Confirm starts the delete in the background
      * and clears the selection at once, without waiting for the delete to finish.
      */
     fun deleteSelected(selected : ArrayList<FileDirItem>){
        mainActivity.runOnUiThread {
            mainActivity.galleryFragment.selectionVisible.post(false)
        }
        confirmDeletion(mainActivity, selected) callback@{ wasPositivePressed ->
            if (!wasPositivePressed) {
                ToastUtils.showToast(mainActivity, R.string.cancel)
                return@callback
            }
            BackgroundExecutor.execute(DeleteMediaTask(selected, this@AllPhotosFragment))
            selectedPaths.clear()
            adapter.selectedMedia.clear()
            clearSelection()
        }
    }

     /**
      * Posts -1 as the selected count, which no real selection size can equal.
      */
     fun clearSelection(){
        mainActivity.galleryFragment.selectedCount.post(-1)
        adapter.selectionMode = false
        adapter.clearSelection()
        requireView().findViewById<TextView>(R.id.textSelect).text = resources.getString(R.string.select)
    }

    /**
     * Must mirror the registration in onResume so the receiver is never registered twice.
     */
    override fun onPause() {
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(actionReceiver)
        }
        super.onPause()
    }

    override fun onResume() {
        activity?.let { activity ->
            val filter = IntentFilter().apply {
                addAction("ACTION_SHARE")
                addAction("ACTION_DELETE")
            }
            LocalBroadcastManager.getInstance(activity).registerReceiver(actionReceiver, filter)
        }
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroyCleanup() {}

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun cancelSelection() {
        clearSelection()
        mainActivity.galleryFragment.selectionVisible.post(false)
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }

}

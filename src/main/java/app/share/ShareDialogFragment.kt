/*
 * Builds the share dialog: a snapping media carousel, a row of target apps, and a label counting
 * the chosen photos and videos. onViewCreated seeds the carousel's selections from the caller's
 * positions, loads media from the gallery DAO (types 1 and 3) or from the passed list (2, 4, 5),
 * and resolves apps for an ACTION_SEND intent in the background. Media the carousel reports
 * through onThumbnailBound go into shareUris and mediumList, onRemove takes them out, and tapping
 * an app sends shareUris to that package. Dismissing clears the caller's position list.
 */
package app.share

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ads.ClickAction
import app.base.GalleryActivity
import app.data.dao.MediumBasicDao
import app.directories.DispatchRunnable
import app.dispatch.executeAsyncTask
import app.gallery.ui.LiveDataObserver
import com.bumptech.glide.Glide
import com.lanbetec.gallery_ios.domain.model.Medium
import com.galleryphoto.gallery.R
import java.io.File

/**
 * With every parameter defaulted there is also a no-argument constructor, through which the
 * fragment manager re-creates the sheet (after a rotation): it then lists the gallery's media, as
 * type 1, with nothing preselected.
 */
class ShareDialogFragment(
    activity: GalleryActivity? = null,
    val lisPositionCheck: ArrayList<Int> = ArrayList(),
    val thumbnailPath: String? = null,
    val shareType: Int = 1,
    var mediaList: List<Medium>? = null
) : DialogFragment() {

    /** The activity given, or for a re-created sheet the one it is attached to. */
    val context: GalleryActivity by lazy { activity ?: requireActivity() as GalleryActivity }

    /**
     * Both adapters are created in init, so they exist even for the no-argument re-created dialog,
     * before any view does.
     */
    lateinit var shareAdapter: ShareAdapter
    lateinit var appAdapter: AppShareAdapter
    /**
     * Assigned only for share types 1 and 3; reading it for any other type throws
     * UninitializedPropertyAccessException.
     */
    lateinit var galleryDao: MediumBasicDao
    private val snapHelper by lazy { LinearSnapHelper() }
    /**
     * URIs of the chosen media, filled in step with mediumList; this same list becomes the send
     * intent's EXTRA_STREAM.
     */
    private val shareUris by lazy {
        ArrayList<Uri>()
    }

    private val mediumList by lazy {
        ArrayList<Medium>()
    }

    /** The caller's positions to preselect; the same list as lisPositionCheck. */
    @JvmField
    val selectedPositions = lisPositionCheck

    /**
     * Each getter looks the view up again through requireView(), so using one before onCreateView
     * or after the view is destroyed throws IllegalStateException.
     */
    private val rcvPhotoShare: RecyclerView get() = requireView().findViewById(R.id.rcvPhotoShare)
    private val rcvAppShare: RecyclerView get() = requireView().findViewById(R.id.rcvAppShare)
    private val thumbnail: ImageView get() = requireView().findViewById(R.id.thumbnail)
    private val tvImageSize: TextView get() = requireView().findViewById(R.id.tvImageSize)
    private val imgClose: View get() = requireView().findViewById(R.id.imgClose)

    init {
        shareAdapter = ShareAdapter()
        appAdapter = AppShareAdapter()
    }

    fun mediaAdapter() = shareAdapter

    /**
     * Unlike the getters above, these return null when there is no view; the two functions behave
     * identically.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun addMedium(medium: Medium) = addMedium(this, medium)

    fun updateSelectionLabel() = updateSelectionLabel(this)

    /**
     * The private helpers take the dialog as a parameter; the static wrappers here and the member
     * functions above all forward to them.
     */
    companion object {
        /** Marks a medium of the preselected positions as chosen for sharing. */
        @JvmStatic
        fun markSelected(dialog: ShareDialogFragment, medium: Medium) = addMedium(dialog, medium)

        @JvmStatic
        fun refreshSelection(dialog: ShareDialogFragment) = updateSelectionLabel(dialog)

        private fun addMedium(dialog: ShareDialogFragment, it: Medium) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dialog.shareUris.add(
                    FileProvider.getUriForFile(
                        dialog.requireContext(),
                        "com.galleryphoto.gallery.provider",
                        File(it.fullPath)
                    )
                )
            } else {
                dialog.shareUris.add(Uri.fromFile(File(it.fullPath)))
            }
            dialog.mediumList.add(it)
        }

        // Only type 1 and type 2 entries are counted, so a mediumList holding other types alone
        // reads Choose Photo.
        private fun updateSelectionLabel(dialog: ShareDialogFragment) {
            // type 1 is a photo, type 2 a video
            val imageCount = dialog.mediumList.filter {
                it.type == 1
            }.size
            val videoCount = dialog.mediumList.filter {
                it.type == 2
            }.size
            // Branches are tried in order; after the first three, both counts are at least 1. A
            // single kind is never pluralised: 0 photos and 2 videos give 2 Video.
            when {
                imageCount == 0 && videoCount != 0 -> {
                    dialog.tvImageSize.text = buildString {
                        append(videoCount)
                        append(" Video")
                    }
                }

                imageCount != 0 && videoCount == 0 -> {
                    dialog.tvImageSize.text = buildString {
                        append(imageCount)
                        append(" Photo")
                    }
                }

                imageCount == 0 && videoCount == 0 -> {
                    dialog.tvImageSize.text = "Choose Photo"
                }

                imageCount > 1 && videoCount > 1 -> {
                    dialog.tvImageSize.text = buildString {
                        append(imageCount)
                        append(" Photos")
                        append(", ")
                        append(videoCount)
                        append(" Videos")
                    }
                }

                // Example: 3 photos and 1 video miss the branch above and give 3 Photos, 1 Video.
                imageCount > 1 && videoCount <= 1 -> {
                    dialog.tvImageSize.text = buildString {
                        append(imageCount)
                        append(" Photos")
                        append(", ")
                        append(videoCount)
                        append(" Video")
                    }
                }

                imageCount <= 1 && videoCount > 1 -> {
                    dialog.tvImageSize.text = buildString {
                        append(imageCount)
                        append(" Photo")
                        append(", ")
                        append(videoCount)
                        append(" Videos")
                    }
                }

                // Reached only for exactly one of each, giving 1 Photo, 1 Video.
                imageCount <= 1 && videoCount <= 1 -> {
                    dialog.tvImageSize.text = buildString {
                        append(imageCount)
                        append(" Photo")
                        append(", ")
                        append(videoCount)
                        append(" Video")
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_share, container, false)
    }

    /**
     * lisPositionCheck is the caller's own list object, so clearing it also empties the list the
     * caller passed in. context is the lazy activity property, which for a re-created dialog
     * resolves through requireActivity().
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        context.prefs.isSharePhoto.set(false)
        lisPositionCheck.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        snapHelper.attachToRecyclerView(rcvPhotoShare)
        rcvPhotoShare.apply {
            adapter = shareAdapter
            setHasFixedSize(true)
            // Side padding is half the width minus a fifth, in integer pixels: on a 1080 px screen
            // 540 − 216 = 324 px each side, leaving a 432 px band in the middle.
            setPadding(
                resources.displayMetrics.widthPixels / 2 - (resources.displayMetrics.widthPixels / 5),
                0,
                resources.displayMetrics.widthPixels / 2 - (resources.displayMetrics.widthPixels / 5),
                0
            )
        }

        rcvAppShare.adapter = appAdapter

        // Selections are rebuilt from lisPositionCheck each time the view is created. They are
        // keyed by position, so a repeated position just sets the same key again.
        shareUris.clear()
        shareAdapter.selections.clear()
        shareAdapter.notifyDataSetChanged()
        lisPositionCheck.forEach {
            shareAdapter.selections.put(it, true)
        }
        shareAdapter.notifyDataSetChanged()
        // The caller's thumbnail shows until onThumbnailBound replaces it with a bound medium.
        Glide.with(requireContext())
            .load(thumbnailPath)
            .into(thumbnail)

        // Types 1 and 3 observe the whole gallery for this fragment's lifecycle. Types 2 and 4
        // drop media whose deletedTs is not 0 and sort the rest by ascending dateTaken off the UI
        // thread. Type 5 drops the same media but keeps the passed order. A null mediaList or any
        // other type loads nothing.
        when (shareType) {
            1, 3 -> {
                galleryDao = context.galleryDao
                galleryDao.getAll().observe(this, LiveDataObserver(this, 6))
            }
            2, 4 -> {
                mediaList?.filter { it.deletedTs == 0L }?.map { it }?.let { list ->
                    lifecycleScope.executeAsyncTask(
                        onPreExecute = EmptyAction,
                        task = {
                            list.sortedWith(compareBy { it.dateTaken })
                        },
                        onResult = { sortedList ->
                            context.runOnUiThread(DispatchRunnable(this, sortedList, 5))
                        },
                    )
                }
            }
            5 -> {
                mediaList?.filter {
                    it.deletedTs == 0L
                }?.map { it }?.let { list ->
                    lifecycleScope.executeAsyncTask(
                        onPreExecute = NoOpListAction,
                        task = {
                            list
                        },
                        onResult = { sortedList ->
                            context.runOnUiThread(DispatchRunnable(this, sortedList, 5))
                        },
                    )
                }
            }
        }
        val pm = activity?.applicationContext?.packageManager

        lifecycleScope.executeAsyncTask(
            onPreExecute = NoOpAction,
            task = ResolveAppsSupplier(pm, Intent(Intent.ACTION_SEND, null).apply {
                // Apps are resolved against this ACTION_SEND intent, while the intent finally sent
                // is ACTION_SEND_MULTIPLE with the same type string.
                type = "image/* video/*"
            }),
            onResult = ResolveAppsUpdater(this),
        )

        imgClose.setOnClickListener(ClickAction(this, 15))

        // Each reported medium replaces the thumbnail and is appended to the share lists, then the
        // label is recounted.
        shareAdapter.onThumbnailBound = { medium ->
            Glide.with(requireContext())
                .load(medium.fullPath)
                .into(thumbnail)

            addMedium(this, medium)
            updateSelectionLabel(this)
        }

        // The URI is rebuilt exactly as addMedium built it, because Uri equality compares the
        // string form. Nothing is removed unless that URI is present, and remove() takes out only
        // the first match, with mediumList matched through Medium's equals.
        shareAdapter.onRemove = { medium ->
            if (shareUris.contains(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(
                            requireContext(),
                            "com.galleryphoto.gallery.provider",
                            File(medium.fullPath)
                        )
                    } else {
                        Uri.fromFile(File(medium.fullPath))
                    }
                )
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareUris.remove(
                        FileProvider.getUriForFile(
                            requireContext(),
                            "com.galleryphoto.gallery.provider",
                            File(medium.fullPath)
                        )
                    )
                } else {
                    shareUris.remove(Uri.fromFile(File(medium.fullPath)))
                }
                mediumList.remove(medium)
                updateSelectionLabel(this)
            }
        }

        // Setting the package limits the chooser to the tapped app. Only NameNotFoundException is
        // caught, and with no media chosen only a toast is shown.
        appAdapter.onAppClick = { result ->
            if (shareUris.isNotEmpty()) {
                try {
                    val share = Intent().apply {
                        `package` = result.activityInfo.applicationInfo.packageName
                        action = Intent.ACTION_SEND_MULTIPLE
                        putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareUris)
                        type = "image/* video/*"
                    }
                    startActivity(Intent.createChooser(share, null))

                    // Reached only after startActivity returns; dismiss() then also runs
                    // onDismiss.
                    shareUris.clear()
                    dismiss()
                } catch (e: PackageManager.NameNotFoundException) {
                    Toast.makeText(
                        requireContext(),
                        e.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "Please choose Photos",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Adds nothing to the base; the adapters and shareUris outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}

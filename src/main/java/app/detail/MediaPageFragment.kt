/*
 * Shows one medium as a detail page, either as a zoomable image or as a video, switching which of
 * the two views is visible. The base class calls setupView, which forwards to showMedium. Each
 * page holds the shared medium list and the activity, and it compares its own index with the
 * activity's positionGallery to decide whether it is the active video page.
 */
package app.detail

import android.net.Uri
import android.view.View
import android.widget.VideoView
import app.data.MediaFetcher
import app.di.EditorState
import com.bumptech.glide.Glide
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity
import com.galleryphoto.gallery.R
import com.jsibbold.zoomage.ZoomageView

class MediaPageFragment : BaseDetailFragment {
    private val activity: DetailActivity
    private val mediums: ArrayList<Medium>
    private val medium: Medium

    /**
     * lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configApp: EditorState

    constructor(activity: DetailActivity, list: ArrayList<Medium>, medium: Medium) {
        this.activity = activity
        this.mediums = list
        this.medium = medium
    }

    override fun setupView() {
        showMedium()
    }

    fun showMedium() {
        // Found by equals, so this is -1 when the medium isn't in the list.
        val indexOf = mediums.indexOf(medium)
        if (medium.type == MediaFetcher.TYPE_VIDEOS) {
            // view is null before the fragment's view is created and after it is destroyed, and
            // requireView would throw then, so the method returns early.
            if (view == null) {
                return
            }
            requireView().findViewById<ZoomageView?>(R.id.img_detail)?.setVisibility(View.GONE)
            requireView().findViewById<VideoView?>(R.id.video_detail)?.setVisibility(View.VISIBLE)
            requireView().findViewById<VideoView?>(R.id.video_detail)
                ?.setVideoURI(Uri.parse(medium.fullPath))
            // Only the page at positionGallery gets the prepared and completion listeners. Other
            // video pages are paused.
            if (indexOf == activity.positionGallery) {
                requireView().findViewById<VideoView?>(R.id.video_detail)
                    ?.setOnPreparedListener(VideoPreparedListener(this))
                requireView().findViewById<VideoView?>(R.id.video_detail)
                    ?.setOnCompletionListener(VideoCompletionListener(this))
                return
            } else {
                requireView().findViewById<VideoView?>(R.id.video_detail)?.pause()
                return
            }
        } else {
            if (view == null) {
                return
            }
            requireView().findViewById<ZoomageView?>(R.id.img_detail)?.setVisibility(View.VISIBLE)
            requireView().findViewById<VideoView?>(R.id.video_detail)?.setVisibility(View.GONE)
            // Glide.with(this) ties the request to this fragment's lifecycle, so the load stops
            // when the fragment is stopped or destroyed.
            Glide.with(this).load(medium.fullPath)
                .into(requireView().findViewById<ZoomageView>(R.id.img_detail))
        }
    }
}

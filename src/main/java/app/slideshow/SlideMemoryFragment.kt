package app.slideshow

import android.view.View
import android.widget.ImageView
import app.animation.ZoomAnimator
import app.extensions.setDebouncedClick
import jp.wasabeef.glide.transformations.BlurTransformation
import app.util.AppUtils2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity

/**
 * One slideshow page showing a sharp and a blurred copy of the same medium. With every parameter
 * defaulted there is also a no-argument constructor, through which the fragment manager re-creates
 * a page (after a rotation); such a page holds an empty medium, and SlidePagerAdapter does not
 * take it back.
 */
class SlideMemoryFragment(
    slideActivity: SlideMemoriesActivity? = null,
    val mediums: ArrayList<Medium> = ArrayList(),
    val medium: Medium = Medium()
) : SlideItemFragment() {
    /** The activity given, or for a re-created page the one it is attached to. */
    val slideActivity: SlideMemoriesActivity by lazy { slideActivity ?: requireActivity() as SlideMemoriesActivity }
    var viewCache = LinkedHashMap<Int, View?>()
    var zoomAnimator = ZoomAnimator()

    /**
     * Cached views belong to the destroyed hierarchy; clearing forces fresh lookups for the next
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Taps on either image go through a 500 ms debounce.
     */
    override fun setupViews() {
        loadImages()

        (findCachedViewById(R.id.img_background) as ImageView).setDebouncedClick(500L, ToggleControlsOnBackgroundTap(this))

        (findCachedViewById(R.id.img_slide) as ImageView).setDebouncedClick(500L, ToggleControlsOnSlideTap(this))
    }

    override fun onDestroyCleanup() {
        viewCache.clear()
    }

    /**
     * Needs the view created; the ImageView casts throw if a lookup returns null.
     */
    fun loadImages() {
        mediums.indexOf(medium)

        Glide.with(this)
            .load(medium.fullPath)
            .into(findCachedViewById(R.id.img_slide) as ImageView)

        Glide.with(this)
            .load(medium.fullPath)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(50, 5)))
            .into(findCachedViewById(R.id.img_background) as ImageView)

        zoomAnimator.target = AppUtils2.createZoomTarget(findCachedViewById(R.id.img_slide) as ImageView)
        zoomAnimator.start()
    }

    // Looks a view up in the fragment's root once and caches it by id.
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        // A null entry counts as a miss, so views not found yet are looked up again.
        if (view == null) {
            view = getView()?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }
}

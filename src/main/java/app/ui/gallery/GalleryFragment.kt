package app.ui.gallery

import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.gallery.dayview.DayGalleryFragment
import app.gallery.photos.AllPhotosFragment
import app.gallery.timeline.MonthGalleryFragment
import app.gallery.year.YearPhotoFragment
import ads.CallbackHandler
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.util.custom.CustomViewPager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects

@AndroidEntryPoint
class GalleryFragment : BaseFragment(){

    /**
     * Created once per GalleryFragment, so repeated setupViews calls reuse the same page
     * instances.
     */
    private val yearsFragment by lazy { YearPhotoFragment() }
    private val monthsFragment by lazy { MonthGalleryFragment() }
    private val daysFragment by lazy { DayGalleryFragment() }
    private val allPhotosFragment by lazy { AllPhotosFragment() }

    private val viewModel by viewModels<GalleryViewModel2>()

    override fun setupViews() {
        // List order fixes the tab positions: titles in GalleryPagerAdapter and index 3 in
        // GalleryPageChangeListener rely on it.
        val fragments = listOf(
            yearsFragment,
            monthsFragment,
            daysFragment,
            allPhotosFragment
        )

        val adapter = GalleryPagerAdapter(childFragmentManager, fragments)
        requireView().findViewById<CustomViewPager>(R.id.view_pager_gallery).adapter = adapter
        // With the limit at the page count, all four pages stay alive and none is recreated on
        // swipe.
        requireView().findViewById<CustomViewPager>(R.id.view_pager_gallery).offscreenPageLimit = fragments.size

        requireView().findViewById<TabLayout>(R.id.tab_gallery).apply {
            setupWithViewPager(requireView().findViewById<CustomViewPager>(R.id.view_pager_gallery))
            // Opens on All Photos, index 3.
            getTabAt(3)?.select()
            // LayoutParams take raw pixels, so this height is not density-scaled.
            layoutParams.height = 98
        }

        // Setup page change listener
        requireView().findViewById<CustomViewPager>(R.id.view_pager_gallery).addOnPageChangeListener(
            GalleryPageChangeListener(this@GalleryFragment)
        )
        // Observers are tied to the view lifecycle and are removed when the view is destroyed.
        viewModel.yearsSelection.observe(viewLifecycleOwner, app.gallery.ui.LiveDataObserver(this,1))
        viewModel.monthsSelection.observe(viewLifecycleOwner, app.directories.LiveDataObserver(this,1))
        viewModel.daysSelection.observe(viewLifecycleOwner, app.main.task.DaysSelectionObserver(this,2))
        viewModel.allPhotosSelection.observe(viewLifecycleOwner, app.albumdetail.ChangeObserver(this,3) )
    }

    override fun onResume() {
        super.onResume()
        // Subscribe to the activity's update stream, scoped to this fragment's lifecycle
        val source = ld.f(getMainActivity().sharedState().events.updates).d(100L).h(bd.a_2.a())
        val converter = y.d_2.f(com.uber.autodispose.android.lifecycle.a_2.b(this)) as mc.c_2
        val observer = id.e_2(CallbackHandler(this, 12))
        // Fails at once with "observer is null" rather than inside the subscription.
        Objects.requireNonNull(observer, "observer is null")
        try {
            source.b(mc.e_2(converter.a, observer))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            l7.n_2.A(e)
            td.a_2.b(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
    }
}

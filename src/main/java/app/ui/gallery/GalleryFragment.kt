package app.ui.gallery

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseFragment
import app.gallery.dayview.DayGalleryFragment
import app.gallery.photos.AllPhotosFragment
import app.gallery.timeline.MonthGalleryFragment
import app.gallery.year.YearPhotoFragment
import ads.CallbackHandler
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.util.custom.CustomViewPager
import com.google.android.material.tabs.TabLayout
import com.lanbetec.gallery_ios.domain.model.Medium
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class GalleryFragment : BaseFragment(R.layout.fragment_gallery) {

    /**
     * Created once per GalleryFragment, so repeated setupViews calls reuse the same page
     * instances.
     */
    private val yearsFragment by lazy { YearPhotoFragment() }
    private val monthsFragment by lazy { MonthGalleryFragment() }
    private val daysFragment by lazy { DayGalleryFragment() }
    val allPhotosFragment by lazy { AllPhotosFragment() }

    val viewModel by lazy { ViewModelProvider(this)[GalleryViewModel2::class.java] }

    /**
     * State that the Library pages share through MainActivity, which calls this page its
     * galleryFragment.
     */
    val selectionVisible = LibraryEvent<Boolean>()
    val selectedCount = LibraryEvent<Int>()
    val selectedId = LibraryEvent<Long>()
    val selectedMode = LibraryEvent<Int>()
    val tabState = LibraryEvent<Boolean>()
    val currentMedium = MutableLiveData<Long>()
    val allMediumSelected = MutableLiveData<ArrayList<Medium>>()
    var mediaItems: List<Medium> = emptyList()

    fun viewModel() = viewModel

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyCleanup() {}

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

        // What the pages post reaches the main bottom bar, the selected medium and the pages.
        selectionVisible.updates.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { mainActivity.getBinding().layoutBottomOption.visibility = if (it) View.VISIBLE else View.GONE }
        selectedId.updates.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { currentMedium.value = it }
        selectedMode.updates.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { viewModel.changes.value = it }
        allMediumSelected.observe(viewLifecycleOwner) {
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("ACTION_DELETE"))
        }
    }

    override fun onResume() {
        super.onResume()
        // The selection count the pages post hides or shows the sub-tab bar, until onPause.
        selectedCount.updates
            .delay(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { CallbackHandler(this, 12).accept(it) }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 3
    }
}

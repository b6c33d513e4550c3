package app.gallery.timeline

import app.base.BaseFragment
import app.ui.gallery.GalleryViewModel2
import android.view.View
import callback.CallbackAdapter
import com.galleryphoto.gallery.R
import androidx.lifecycle.ViewModelProvider
import com.lanbetec.gallery_ios.domain.model.Medium
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class MonthGalleryFragment : BaseFragment(R.layout.fragment_month_gallery) {

    @JvmField
    var selectedPosition = 0

    val adapter: MonthAdapter by lazy { MonthAdapter() }

    /**
     * Scoped to the parent fragment, so sibling fragments under it share one instance. This throws
     * if there is no parent fragment.
     */
    val viewModel: GalleryViewModel2 by lazy { ViewModelProvider(requireParentFragment())[GalleryViewModel2::class.java] }

    /**
     * The default value reaches every new subscriber, so subscribing alone triggers one refresh.
     */
    private val refreshSubject = BehaviorSubject.createDefault(Unit)

    var mediaItems: List<Medium> = emptyList()

    override fun setupViews() = subscribeToRefresh()

    override fun onDestroyCleanup() {}

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun subscribeToRefresh() {
        // Each emission waits two seconds, then regroups the shared media and updates the adapter
        // on the main thread. AutoDispose ends the subscription with the lifecycle.
        refreshSubject
            .hide()
            .delay(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                val grouped = GroupMediaByMonth(mainActivity.galleryFragment.mediaItems, this).invoke()
                MediaListUpdater(this).invoke(grouped)
                // Puts the adapter on the list and observes the media for it.
                CallbackAdapter(this, 6).accept(it)
            }
    }

    companion object {
        const val initialPosition = 0
    }
}

/*
 * Shows the library's media grouped by day and rebuilds the adapter whenever the refresh signal
 * settles. The media come from daySignal on the parent fragment's LibraryViewModel.
 * GroupMediaByDayAction filters and groups them, and also stores the filtered list in mediaList.
 * ShowDaysOnUiAction then pushes the groups into the new adapter. Taps on a day's main image reach
 * openMedium, which either launches the detail screen at once or leaves the launch stored on the
 * app config.
 */
package app.gallery.dayview

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.dispatch.isNetworkConnected
import app.callback.TaggedCallback
import android.view.View
import com.galleryphoto.gallery.R
import app.ui.gallery.LibraryViewModel
import com.lanbetec.gallery_ios.common.App
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class DayGalleryFragment : BaseFragment(R.layout.fragment_day_gallery) {
    /**
     * This is assigned only inside the refresh subscription, so calling getAdapter before the
     * first emission throws.
     */
    lateinit var dayAdapter: DayAdapter

    var mediaList: List<Medium> = emptyList()
    var selectedStyle = DEFAULT_STYLE

    /**
     * The ViewModel is keyed to the parent fragment, so any fragment using the same parent gets
     * this same instance.
     */
    val viewModel by lazy { ViewModelProvider(requireParentFragment())[LibraryViewModel::class.java] }

    override fun setupViews() {
        // refreshSignal starts with a value, so the first rebuild fires one second after setup.
        // Later bursts of signals collapse into one rebuild, one second after the last signal.
        refreshSignal.hide()
            .debounce(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                // A fresh adapter is built for each emission, so callbacks and items never carry
                // over from the previous one.
                dayAdapter = DayAdapter().apply {
                    onCountClick = ShowInAllPhotosAction(owner = this@DayGalleryFragment)
                    onMediumClick = OnMediumTapAction(owner = this@DayGalleryFragment)
                    onSecondPreviewClick = OnSecondPreviewTapAction(owner = this@DayGalleryFragment)
                    onThirdPreviewClick = OnThirdPreviewTapAction(owner = this@DayGalleryFragment)
                }
                val days = GroupMediaByDayAction(viewModel.daySignal.value.orEmpty(), owner = this).invoke()
                ShowDaysOnUiAction(owner = this).invoke(days)
                // Puts the new adapter on the list and observes the media for it.
                TaggedCallback(this, 11).accept(it)
            }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyCleanup() {}

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun findView(id: Int): View? = view?.findViewById(id)

    fun getAdapter() = dayAdapter

    fun openMedium(item: Medium) {
        // Media without an id are ignored.
        val mediumId = item.id ?: return
        val id = mediumId.toLong()
        val action = {
            val navigator = mainActivity.navigator
            navigator.launch(Intent(navigator.context, DetailActivity::class.java).apply {
                putExtra("mediumPath", item.fullPath)
                putExtra("idDetail", id)
                putExtra("styleDetail", 3)
            })
        }

        // Remember the action so it can be run later
        mainActivity.getConfigApp().onDismiss = action

        // The launch is left stored in onDismiss for later only when label is "1" and the device
        // is online. Otherwise it runs immediately.
        if (mainActivity.getConfigApp().label == "1") {
            val isConnected = mainActivity.isNetworkConnected()
            if (isConnected) {
                App.instance.showAd(mainActivity.getConfigApp())
            } else {
                action()
            }
        } else {
            action()
        }
    }

    companion object {
        const val DEFAULT_STYLE: Int = 0
    }

    private val refreshSignal = BehaviorSubject.createDefault(Unit)
}

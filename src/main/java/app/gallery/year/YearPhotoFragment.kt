/*
 * Hosts the year grid. On setup it subscribes to a subject that starts with Unit, so the first
 * emission sets a three-column GridLayoutManager and hands control to CallbackAdapter. GroupByYear
 * writes the unfiltered media into items, and the view model is shared through the parent
 * fragment.
 */
package app.gallery.year

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.ui.gallery.LibraryViewModel
import callback.CallbackAdapter
import com.galleryphoto.gallery.R
import com.uber.autodispose.AutoDispose
import com.lanbetec.gallery_ios.domain.model.Medium
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class YearPhotoFragment : BaseFragment(R.layout.fragment_year_photo) {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * createDefault makes every new subscriber receive Unit at once, which triggers the grid
     * setup.
     */
    private val selectionSubject = BehaviorSubject.createDefault(Unit)

    val viewModel: LibraryViewModel by lazy { ViewModelProvider(requireParentFragment())[LibraryViewModel::class.java] }


    var yearAdapter = YearAdapter()
    var items = emptyList<Medium>()

    val media get() = items


    override fun setupViews() {
        // throttleFirst passes the first emission and drops any others within three seconds;
        // AutoDispose ends the subscription at the matching lifecycle event.
        selectionSubject
            .hide()
            .throttleFirst(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                view?.findViewById<RecyclerView>(R.id.rcvPhotoYear)?.layoutManager = GridLayoutManager(context, 3)
                // Puts the adapter on the grid and observes the media for it.
                CallbackAdapter(this, 0).accept(it)
            }

    }

    override fun onDestroyCleanup() {}

    /**
     * Returns null while the fragment has no view.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun findView(id: Int): View? = view?.findViewById(id)

    fun getAdapter() = yearAdapter
}

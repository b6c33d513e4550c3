package app.gallery.year

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.gallery.GalleryViewModel2
import com.lanbetec.gallery_ios.domain.model.Medium
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.fragment_year_photo.*
import java.util.concurrent.TimeUnit

class YearPhotoFragment : BaseFragment() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Emits Unit to each new subscriber, so the grid is set as soon as setupViews subscribes.
     */
    private val selectionSubject = BehaviorSubject.createDefault(Unit)

    /**
     * Scoped to the parent fragment, so sibling fragments share this view model.
     */
    val viewModel: GalleryViewModel2 by viewModels(ownerProducer = { requireParentFragment() })


    lateinit var yearAdapter: YearAdapter
    var items = emptyList<Medium>()


    override fun setupViews() {
        // Further signals within 3 seconds of one that passed are dropped. The subscription ends
        // with the fragment lifecycle, and a missing view is skipped.
        selectionSubject
            .hide()
            .throttleFirst(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .autoDisposable(AndroidLifecycleScopeProvider.from(this))
            .subscribe { rv_year_photo?.layoutManager = GridLayoutManager(context, 3) }

    }
}

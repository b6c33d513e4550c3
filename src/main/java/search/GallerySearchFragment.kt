/*
 * Holds the Search tab's state. The lateinit DAOs and prefs must be assigned before pageModel or
 * colorAdapter is first touched, since both are created lazily from them. setupViews starts a 100
 * ms timer and binds observers to the view lifecycle, and showQuery swaps the results and idle
 * sections while typing. onDestroyCleanup stops the timer and drops cached views, so a recreated
 * view gets fresh lookups.
 */
package search

import android.view.View
import androidx.appcompat.widget.SearchView
import app.data.dao.HistoryDao
import app.data.dao.SearchDao
import app.di.IntentRouter
import app.prefs.AppPreferences
import app.search.ColorSuggestionAdapter
import app.search.SearchSuggestionAdapter
import app.search.adapter.ColorAdapter
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.Search
import com.lanbetec.gallery_ios.domain.model.SearchColor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The Search tab: history, places, colours, suggestions while typing and the results. The set-up
 * of the views runs through ads.MultiTaskListener's default branch once the view exists.
 */
open class GallerySearchFragment : HiltBaseFragment() {
    lateinit var prefs: AppPreferences
    lateinit var navigator: IntentRouter
    lateinit var searchDao: SearchDao
    lateinit var historyDao: HistoryDao

    /**
     * A var that is filled from outside; SuggestLocationClickHandler filters it by full location
     * name.
     */
    @JvmField var searchResults = ArrayList<Search>()
    @JvmField val media = ArrayList<Medium>()
    @JvmField val locationSuggestions = ArrayList<Search>()
    @JvmField val colorSuggestions = ArrayList<SearchColor>()
    @JvmField var isColorEmpty = true
    @JvmField var isSearchEmpty = true

    val historyAdapter by lazy { HistoryAdapter() }
    val locationAdapter by lazy { PlaceAdapter() }
    val searchAdapter by lazy { SearchResultAdapter() }
    val suggestLocationAdapter by lazy { SearchSuggestionAdapter() }
    val suggestColorAdapter by lazy { ColorSuggestionAdapter() }
    /**
     * Lazy because prefs is lateinit: creating this before prefs is set would throw.
     */
    val colorAdapter by lazy { ColorAdapter(prefs) }
    val searchColorAdapter by lazy { SearchColorAdapter() }

    /**
     * Built on first access, which needs searchDao, historyDao and prefs already assigned; the
     * three view-model getters all return this same instance.
     */
    private val pageModel by lazy { SearchPageModel(searchDao, historyDao, prefs) }
    /**
     * Maps ids to views of the current view. A null lookup is retried on the next call, since
     * getOrPut treats a stored null as missing.
     */
    private val viewCache = HashMap<Int, View?>()
    private var setupTimer: Disposable? = null

    fun getColorGroupAdapter() = colorAdapter
    fun getColorSuggestionAdapter() = suggestColorAdapter
    fun getSearchSuggestionAdapter() = suggestLocationAdapter
    fun getSearchResultAdapter() = searchAdapter

    fun getViewModel() = pageModel
    fun getSearchViewModel() = pageModel
    fun getColorViewModel() = pageModel

    /**
     * The !! throws NullPointerException when the id is absent or the view does not exist yet.
     */
    fun findCachedViewById(id: Int): View = viewCache.getOrPut(id) { view?.findViewById(id) }!!
    fun findCachedView(id: Int): View = findCachedViewById(id)

    /**
     * Clears the stored searches (the "delete" control of the history block).
     */
    fun deleteHistory() = pageModel.searchHistory.clear()

    override fun setupViews() {
        // The views are wired once the page has been laid out, as on the other tabs.
        setupTimer = Observable.timer(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ads.MultiTaskListener(this, SearchFragment.DEFAULT_INDEX).accept(it) }
        // These observers are bound to viewLifecycleOwner, so they stop with the view and are
        // added again on the next setupViews.
        pageModel.history.observe(viewLifecycleOwner, ColorListObserver(this, 0))
        pageModel.colors.observe(viewLifecycleOwner, ColorListObserver(this, 1))
        pageModel.locationResults.observe(viewLifecycleOwner, LocationListObserver(this, 1))
    }

    /**
     * Shows the suggestions and results while a query is typed, the default sections otherwise.
     */
    fun showQuery(query: String) {
        // Setting the query re-runs both switchMap searches in SearchPageModel.
        pageModel.query.value = query
        // A blank query such as "  " counts as not searching, so the idle sections show.
        val searching = query.isNotBlank()
        findCachedViewById(R.id.layoutSearchResults).visibility = if (searching) View.VISIBLE else View.GONE
        findCachedViewById(R.id.layoutSearchIdle).visibility = if (searching) View.GONE else View.VISIBLE
    }

    fun searchView() = findCachedViewById(R.id.searchView) as SearchView

    override fun onDestroyCleanup() {
        // Disposing cancels a pending tick, so MultiTaskListener never runs against a destroyed
        // view.
        setupTimer?.dispose()
        viewCache.clear()
    }
}

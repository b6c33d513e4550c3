/*
 * The three base lists come straight from DAO LiveData. query drives two switchMap searches, each
 * switching to a new DAO query whenever the text changes. History writes go to BackgroundExecutor,
 * so save and clear return at once.
 */
package search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.data.dao.HistoryDao
import app.data.dao.SearchDao
import app.media.BackgroundExecutor
import app.model.History
import app.prefs.AppPreferences
import com.lanbetec.gallery_ios.domain.model.Search
import com.lanbetec.gallery_ios.domain.model.SearchColor

/**
 * The data of the Search tab: every place and colour, the stored searches, and the location and
 * colour matches of the typed query.
 */
class SearchPageModel(
    private val searchDao: SearchDao,
    private val historyDao: HistoryDao,
    prefs: AppPreferences
) {
    /**
     * Starts empty, so both result lists begin as empty in-memory lists.
     */
    val query = MutableLiveData("")

    val locations: LiveData<MutableList<Search>> = searchDao.getAllSearches()
    val colors: LiveData<MutableList<SearchColor>> = searchDao.getAllSearchColors()
    val history: LiveData<MutableList<History>> = historyDao.getAllLive()

    /**
     * Places whose full name or number contains the query.
     */
    val locationResults: LiveData<MutableList<Search>> = query.switchMap { text ->
        if (text.isNullOrBlank()) MutableLiveData<MutableList<Search>>(ArrayList()) else searchDao.searchLike("%$text%")
    }

    /**
     * Colours whose name contains the query.
     */
    val searchResults: LiveData<MutableList<SearchColor>> = query.switchMap { text ->
        if (text.isNullOrBlank()) MutableLiveData<MutableList<SearchColor>>(ArrayList()) else searchDao.searchColorsLike("%$text%")
    }

    val searchHistory = SearchHistory(historyDao)

    /**
     * true shows at most three colour groups ("See All"), false shows them all.
     */
    val colorsCollapsed = ColorsCollapsed(prefs)

    class SearchHistory(private val historyDao: HistoryDao) {
        /**
         * Stores the query as a recent search when it found something.
         */
        fun save(query: String, results: ArrayList<Search>) {
            // Nothing is stored for a blank query or for a query whose results are empty.
            if (query.isBlank() || results.isEmpty()) return
            // The query is trimmed before storing, so "  paris " is saved as "paris".
            BackgroundExecutor.execute { historyDao.insert(History(query.trim())) }
        }

        fun clear() = BackgroundExecutor.execute { historyDao.deleteAll() }
    }

    class ColorsCollapsed(private val prefs: AppPreferences) {
        /**
         * Writes the flag to prefs.isShowAllColor without reading it back.
         */
        fun update(collapsed: Boolean) = prefs.isShowAllColor.set(collapsed)
    }
}

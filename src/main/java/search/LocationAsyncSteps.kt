/*
 * The grouping step returns its result instead of touching views. Only the last step reaches the
 * fragment, and it must run on the main thread.
 */
package search

import com.lanbetec.gallery_ios.domain.model.Search

/**
 * Steps of the places grouping run by LocationListObserver: nothing before, the grouping by city
 * in the background, then the places grid.
 */
object LocationPreExecute : () -> Unit {
    override fun invoke() {}
}

/**
 * Groups the search rows by city in first-seen order; rows without a city go under their full
 * location name.
 */
class LocationBackgroundTask(private val list: List<*>) : () -> List<Pair<String, ArrayList<Search>>> {
    override fun invoke(): List<Pair<String, ArrayList<Search>>> {
        val groups = LinkedHashMap<String, ArrayList<Search>>()
        for (item in list) {
            // The cast throws ClassCastException if the list holds anything but Search.
            val search = item as Search
            // Rows with neither name are skipped. For example, cities Paris, Lyon, Paris give two
            // groups: Paris with two rows first, then Lyon.
            val name = search.locationCity ?: search.locationFull ?: continue
            groups.getOrPut(name) { ArrayList() }.add(search)
        }
        return groups.toList()
    }
}

class LocationPostExecute(private val fragment: GallerySearchFragment) : (List<Pair<String, ArrayList<Search>>>) -> Unit {
    override fun invoke(places: List<Pair<String, ArrayList<Search>>>) {
        fragment.locationAdapter.submitList(places)
    }
}

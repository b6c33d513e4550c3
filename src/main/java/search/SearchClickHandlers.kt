/*
 * Each handler is a function object holding the fragment and reading its state at click time. Most
 * pass a name and a photo list to fragment.navigator; one fills the search box, and one builds
 * Medium rows for the map screen.
 */
package search

import android.content.Intent
import app.di.IntentRouter
import app.model.History
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.Search
import com.lanbetec.gallery_ios.domain.model.SearchColor
import com.lanbetec.gallery_ios.feature.main.map.ImageMapActivity

/**
 * A recent search: its word goes back into the search box.
 */
class HistoryItemClickHandler(private val fragment: GallerySearchFragment) : (History) -> Unit {
    override fun invoke(item: History) {
        // false sets the text without submitting, so only onQueryTextChange runs and the query
        // results appear.
        fragment.searchView().setQuery(item.name, false)
    }
}

/**
 * A place tile: opens the location results screen with the place's photos.
 */
class LocationItemClickHandler(private val fragment: GallerySearchFragment) : (String, ArrayList<Search>) -> Unit {
    override fun invoke(name: String, list: ArrayList<Search>) {
        fragment.navigator.openLocationSearch(name, list)
    }
}

/**
 * A place suggestion: opens the location results screen with the results at that place.
 */
class SuggestLocationClickHandler(private val fragment: GallerySearchFragment) : (Search) -> Unit {
    override fun invoke(item: Search) {
        // Keeps every current result whose full location equals the suggestion's, compared with
        // ==, so two null locations also match.
        val list = fragment.searchResults.filterTo(ArrayList()) { it.locationFull == item.locationFull }
        // A null full location is passed as an empty name.
        fragment.navigator.openLocationSearch(item.locationFull ?: "", list)
    }
}

/**
 * A colour suggestion: opens the colour results screen with every photo of that colour.
 */
class SuggestColorClickHandler(private val fragment: GallerySearchFragment) : (SearchColor) -> Unit {
    override fun invoke(item: SearchColor) {
        // The suggestion is matched to a colour tile by exact name; if the Colors section has no
        // such group, the tap does nothing.
        val group = fragment.colorAdapter.items.firstOrNull { it.first == item.color } ?: return
        fragment.navigator.openColorSearch(group.first, group.second)
    }
}

/**
 * A colour tile of the Colors section: opens the colour results screen.
 */
class ColorItemClickHandler(private val fragment: GallerySearchFragment) : (String, ArrayList<SearchColor>) -> Unit {
    override fun invoke(name: String, list: ArrayList<SearchColor>) {
        fragment.navigator.openColorSearch(name, list)
    }
}

/**
 * A colour tile of the query results: opens the colour results screen.
 */
class SearchColorClickHandler(private val fragment: GallerySearchFragment) : (String, ArrayList<SearchColor>) -> Unit {
    override fun invoke(name: String, list: ArrayList<SearchColor>) {
        fragment.navigator.openColorSearch(name, list)
    }
}

/**
 * A found photo: opens the viewer on the results.
 */
class SearchResultClickHandler(private val fragment: GallerySearchFragment) : (Int, Search) -> Unit {
    override fun invoke(position: Int, item: Search) {
        IntentRouter.openDetail(fragment.navigator, position, item.photo, fragment.media)
    }
}

/**
 * The map card: shows every photo of the places on the map.
 */
class ImageMapClickAction(private val fragment: GallerySearchFragment) : () -> Unit {
    override fun invoke() {
        // This reads the current value without observing it; before the first load the value is
        // null, so the map receives an empty list.
        val located = fragment.getSearchViewModel().locations.value.orEmpty().mapTo(ArrayList()) {
            // Copies the Search's id, photo, date, type, favourite flag, deletion time and
            // coordinates; every other argument is a fixed empty string, zero or false.
            Medium(
                it.idPhoto, "", it.photo, "", 0L, it.dateTaken, 0L, it.type, 0, it.isFavorite, false,
                it.deletedTs, 0L, it.latLocation, it.longLocation
            )
        }
        fragment.startActivity(
            Intent(fragment.requireContext(), ImageMapActivity::class.java)
                .putExtra("dataLocation", located)
        )
    }
}

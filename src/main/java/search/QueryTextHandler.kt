/*
 * Connects a SearchView to the fragment. Each text change goes to showQuery, and submit runs the
 * cancel-search click on the search view and then drops its focus.
 */
package search

import androidx.appcompat.widget.SearchView

/**
 * Typing shows the suggestions and results of the query; submitting stores it as a recent search.
 */
class QueryTextHandler(private val fragment: GallerySearchFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.showQuery(newText ?: "")
        // Returning true marks the change as handled, so SearchView takes no default action.
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        val searchView = fragment.searchView()
        CancelSearchClickListener(fragment, 1).onClick(searchView)
        searchView.clearFocus()
        return true
    }
}

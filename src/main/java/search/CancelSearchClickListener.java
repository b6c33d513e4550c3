package search;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryphoto.gallery.R;

/**
 * type 0 cancels the search. Any other value saves the current query to history.
 */
public final class CancelSearchClickListener implements View.OnClickListener {
	public final int type;
	public final GallerySearchFragment fragment;

	public CancelSearchClickListener(GallerySearchFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (type) {
			case 0: {
				// Undoes the focused layout. It then drops
				// focus, and setQuery with true also submits the empty query to the listener.
				AppCompatTextView textView = (AppCompatTextView) fragment.findCachedViewById(R.id.cancelSearch);
				textView.setVisibility(View.GONE);
				ConstraintLayout constraintLayout = (ConstraintLayout) fragment.findCachedViewById(R.id.layoutTitleSearch);
				constraintLayout.setVisibility(View.VISIBLE);
				LinearLayoutCompat linearLayout = (LinearLayoutCompat) fragment.findCachedViewById(R.id.layoutHeaderConstraintLayout);
				linearLayout.setVisibility(View.VISIBLE);
				((SearchView) fragment.findCachedViewById(R.id.searchView)).setFocusable(false);
				((SearchView) fragment.findCachedViewById(R.id.searchView)).clearFocus();
				((SearchView) fragment.findCachedViewById(R.id.searchView)).setQuery("", true);
				return;
			}
			default: {
				// Stores the query text along with the fragment's current searchResults list.
				fragment.getViewModel().getSearchHistory().save(
						((SearchView) fragment.findCachedViewById(R.id.searchView)).getQuery().toString(),
						fragment.searchResults);
				return;
			}
		}
	}
}

package search;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.gallery_ios.domain.model.Medium;
import com.lanbetec.gallery_ios.domain.model.Search;
import com.galleryphoto.gallery.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.search.SearchSuggestionAdapter;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.dispatch.RxHelpersKt;

/**
 * type 0 feeds the places list. Any other value feeds the search results.
 */
public final class LocationListObserver implements Observer {
	public final int type;
	public final GallerySearchFragment fragment;

	public LocationListObserver(GallerySearchFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public void onChanged(Object value) {
		switch (type) {
			case 0: {
				List list = (List) value;

				AppCompatTextView textView = (AppCompatTextView) fragment.findCachedViewById(R.id.tvPlaces);
				// The places label and its list share visibility and both hide when the list is
				// empty.
				textView.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
				RecyclerView recyclerView = (RecyclerView) fragment.findCachedViewById(R.id.rcvLocation);
				recyclerView.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
				if (!list.isEmpty()) {
					// A non-empty list goes through the pre, background and post steps of an async
					// task. An empty list clears the adapter directly.
					RxHelpersKt.executeAsyncTask(LifecycleOwnerKt.getLifecycleScope(fragment), LocationPreExecute.INSTANCE,
							new LocationBackgroundTask(list), new LocationPostExecute(fragment));
				} else {
					fragment.getLocationAdapter().submitList(CollectionsKt.emptyList());
				}
				return;
			}
			default: {
				List list = (List) value;
				// The value must be an ArrayList. It is kept as searchResults, which the save
				// action later stores.
				fragment.isSearchEmpty = list.isEmpty();
				fragment.searchResults = (ArrayList<Search>) list;

				fragment.getSearchResultAdapter().setItems(fragment.searchResults);

				// Rebuilt from scratch on every update, so media matches searchResults one to one.
				fragment.media.clear();
				for (Search search : fragment.searchResults) {
					// Each result becomes a Medium carrying its id, photo, date taken, type and
					// coordinates. The remaining arguments are fixed empty or zero values.
					fragment.media.add(new Medium(
							search.idPhoto, "",
							search.photo, "", 0,
							search.dateTaken, 0, search.type,
							0, false, false, 0,
							0, search.latLocation, search.longLocation
					));
				}

				((AppCompatTextView) fragment.findCachedViewById(R.id.textLocationSize)).setText(list.size() == 1 ? list.size() + " Photo" : list.size() + " Photos");

				// The label above reads "1 Photo" for one result, and "0 Photos" or "5 Photos"
				// otherwise. The show-all row hides when there are no results.
				if (list.isEmpty()) {
					ConstraintLayout locationLayout = (ConstraintLayout) fragment.findCachedViewById(R.id.layoutShowAllLocation);
					locationLayout.setVisibility(View.GONE);
				} else {
					ConstraintLayout locationLayout = (ConstraintLayout) fragment.findCachedViewById(R.id.layoutShowAllLocation);
					locationLayout.setVisibility(View.VISIBLE);

					// Groups results by full location in first-seen order, so [A x, B y, A z]
					// gives A:[x, z], B:[y].
					LinkedHashMap linkedHashMap = new LinkedHashMap();
					for (Object obj : list) {
						String locationFull = ((Search) obj).locationFull;
						Object obj2 = linkedHashMap.get(locationFull);
						if (obj2 == null) {
							obj2 = new ArrayList();
							linkedHashMap.put(locationFull, obj2);
						}
						((List) obj2).add(obj);
					}

					List<Pair> listLocation = (List<Pair>) MapsKt.toList(linkedHashMap);
					fragment.locationSuggestions.clear();
					for (Pair pair : listLocation) {
						// The first result of each location becomes its suggestion.
						Search search = (Search) CollectionsKt.firstOrNull((List) pair.getSecond());
						if (search != null)
							fragment.locationSuggestions.add(search);
					}

					SearchSuggestionAdapter suggestionAdapter = fragment.getSearchSuggestionAdapter();
					ArrayList<Search> suggestions = fragment.locationSuggestions;
					suggestionAdapter.setItems(suggestions);
					suggestionAdapter.notifyDataSetChanged();
				}
				return;
			}
		}
	}
}

package search;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.lanbetec.gallery_ios.domain.model.SearchColor;
import com.galleryphoto.gallery.R;

import app.search.ColorSuggestionAdapter;
import app.base.DiffAdapter;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * type 0 feeds the history list. Any other value feeds the color list.
 */
public final class ColorListObserver implements Observer {
	public final int type;
	public final GallerySearchFragment fragment;

	public ColorListObserver(GallerySearchFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public void onChanged(Object listSearchSuggestionColor) {
		switch (type) {
			case 0: {
				List list = (List) listSearchSuggestionColor;
				DiffAdapter historyAdapter = fragment.getHistoryAdapter();
				historyAdapter.setItems(list);
				ConstraintLayout constraintLayout = (ConstraintLayout) fragment.findCachedViewById(R.id.layoutHistory);
				// The history block and its divider line share visibility and both hide when the
				// list is empty.
				constraintLayout.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
				View lineHistory = fragment.findCachedViewById(R.id.lineHistory);
				lineHistory.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
				return;
			}
			default: {
				List list = (List) listSearchSuggestionColor;
				fragment.isColorEmpty = list.isEmpty();

				// The same object is also read as an ArrayList, so a different List type throws
				// ClassCastException.
				Iterable iterable = (ArrayList) listSearchSuggestionColor;
				// Groups by color name in first-seen order. For example, [red a, blue b, red c]
				// gives red:[a, c], blue:[b].
				LinkedHashMap linkedHashMap = new LinkedHashMap();
				for (Object obj : iterable) {
					String color = ((SearchColor) obj).color;
					Object obj2 = linkedHashMap.get(color);
					if (obj2 == null) {
						obj2 = new ArrayList();
						linkedHashMap.put(color, obj2);
					}
					((List) obj2).add(obj);
				}

				// One pair per distinct color, kept in the same order.
				List listData = MapsKt.toList(linkedHashMap);


				fragment.getColorGroupAdapter().setItems(listData);

				// The "show all" control appears only when there are more than 3 color groups.
				if (fragment.getColorGroupAdapter().getItems().size() <= 3) {
					fragment.findCachedViewById(R.id.showAllColor).setVisibility(View.GONE);
				} else
					fragment.findCachedViewById(R.id.showAllColor).setVisibility(View.VISIBLE);

				if (list.isEmpty()) {
					ConstraintLayout layoutShowAllColor = (ConstraintLayout) fragment.findCachedViewById(R.id.layoutShowAllColor);
					layoutShowAllColor.setVisibility(View.GONE);
				} else {
					ConstraintLayout layoutShowAllColor = (ConstraintLayout) fragment.findCachedViewById(R.id.layoutShowAllColor);
					layoutShowAllColor.setVisibility(View.VISIBLE);

					// Regroups the same list by color, which yields the same groups as above.
					LinkedHashMap linkedHashMap1 = new LinkedHashMap();
					for (Object obj : list) {
						String colorName = ((SearchColor) obj).color;
						Object obj2 = linkedHashMap1.get(colorName);
						if (obj2 == null) {
							obj2 = new ArrayList();
							linkedHashMap1.put(colorName, obj2);
						}
						((List) obj2).add(obj);
					}

					List<Pair> listLocation = (List<Pair>) MapsKt.toList(linkedHashMap1);
					fragment.colorSuggestions.clear();
					for (Pair pair : listLocation) {
						// The first entry of each group stands for that color. For red:[a, c], a
						// is chosen.
						SearchColor search = (SearchColor) CollectionsKt.firstOrNull((List) pair.getSecond());
						if (search != null)
							fragment.colorSuggestions.add(search);
					}

					ColorSuggestionAdapter colorAdapter = fragment.getColorSuggestionAdapter();
					ArrayList<SearchColor> suggestions = fragment.colorSuggestions;
					colorAdapter.setItems(suggestions);
					colorAdapter.notifyDataSetChanged();
				}
				return;
			}
		}
	}
}

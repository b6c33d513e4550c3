package fragment;

/**
 * The search fragment under the name of the tab page's base.
 */
public abstract class SearchFragment extends search.SearchFragment {
}

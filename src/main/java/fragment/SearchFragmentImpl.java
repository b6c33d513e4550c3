package fragment;

/**
 * Declares no members; all behavior comes from SearchFragment.
 */
public final class SearchFragmentImpl extends SearchFragment {

}

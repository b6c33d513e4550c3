package search;

/**
 * HiltBaseFragment casts its generated component to this type and calls inject once per fragment.
 */
public interface FragmentInjector {
	void inject(GallerySearchFragment fragment);
}

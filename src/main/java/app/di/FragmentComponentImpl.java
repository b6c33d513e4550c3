/*
 * Injects the fragment screens for one fragment instance. DAO and preference fields come from
 * appComponent providers, and adapters are created new on each injection. View model creation is
 * delegated to the parent activity component, so a fragment uses the same key set and view-model
 * wiring as its activity. Each fragment reaches its method by casting this component to the
 * injector interface it knows.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.directories.DirectoryListFragment;
import app.gallery.allmemories.AllMemoriesAdapter;
import app.gallery.ui.FeaturedAdapter;
import app.gallery.ui.MemoriesAdapter;
import app.gallery.ui.MemoriesFragment;
import app.slideshow.SlideMemoryFragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import search.GallerySearchFragment;

/**
 * Fragment component: one per fragment instance, built from its activity's component. It injects
 * each of the app's Hilt fragments.
 */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        app.slideshow.FragmentInjector, app.gallery.ui.FragmentInjector,
        app.directories.FragmentInjector, app.directories.Initializable, search.FragmentInjector {
    public final AppComponent appComponent;
    public final ViewComponentHolder viewComponentHolder;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(final AppComponent appComponentParam, final ViewComponentHolder holderParam,
                                 final ActivityComponentImpl activityParam, final Fragment fragmentParam) {
        this.appComponent = appComponentParam;
        this.viewComponentHolder = holderParam;
        this.activityComponent = activityParam;
        this.fragment = fragmentParam;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating keeps fragment and activity view-model keys identical; each call still builds
        // a new factory.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Nothing is assigned; the call is accepted and leaves the fragment as it is.
     */
    @Override
    public final void injectFragment(final SlideMemoryFragment fragment) {
    }

    @Override
    public final void inject(final MemoriesFragment fragment) {
        // New adapters per injection, so two MemoriesFragment instances never share one.
        fragment.memoriesAdapter = new MemoriesAdapter();
        fragment.featuredAdapter = new FeaturedAdapter();
        fragment.allMemoriesAdapter = new AllMemoriesAdapter();
    }

    @Override
    public final void inject(final DirectoryListFragment fragment) {
        // This fragment receives only the search DAO.
        fragment.searchDao = this.appComponent.searchDaoProvider.get();
    }

    @Override
    public final void inject(final GallerySearchFragment fragment) {
        // All four fields come from providers; no adapter is created for the search fragment.
        fragment.prefs = this.appComponent.preferencesProvider.get();
        fragment.navigator = this.appComponent.intentRouterProvider.get();
        fragment.searchDao = this.appComponent.searchDaoProvider.get();
        fragment.historyDao = this.appComponent.historyDaoProvider.get();
    }

    /**
     * The albums' see-all page (AllAlbumFragment) gets its albums and callbacks from its
     * constructor; nothing is injected into it.
     */
    @Override
    public final void initialize() {
    }
}

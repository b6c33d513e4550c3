/*
 * Injects every activity screen for one activity instance. Dependencies are read through
 * appComponent's providers, while adapters and source objects are created new on each call. It
 * also hands out fragment and view component builders that point back to this component, and the
 * view model factory covering GalleryViewModel. The retained holder passed in is forwarded to all
 * of these children. Screens reach their inject method by casting this component to the matching
 * injector interface, so each screen must stay in the implements list.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity;
import com.lanbetec.gallery_ios.feature.main.cdo.ChooseFileEditAfterCallActivity;
import com.lanbetec.gallery_ios.feature.main.cdo.ChooseFileEditAfterCallInjector;
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity;
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity;
import com.lanbetec.gallery_ios.feature.main.edit.EditActivity;
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity;
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity;
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity;
import com.lanbetec.gallery_ios.feature.main.splash.SplashActivity;

import java.util.Collections;
import java.util.Set;

import app.albumdetail.AlbumDetailInjector;
import app.albumdetail.DetailMediaTypeInjector;
import app.base.GalleryActivity;
import app.crop.CropModeAdapter;
import app.detail.DetailActivityInjector;
import app.detail.GalleryOverviewAdapter;
import app.editor.EditActivityInjector;
import app.editor.EditPhotoCallback;
import app.gallery.colordetail.ColorPhotoDetailInjector;
import app.gallery.location.SearchPhotoAdapter;
import app.gallery.ui.FeaturedAdapter;
import app.slideshow.SlideMemoriesActivityInjector;
import app.sync.ConfigSource;
import app.sync.PhotoSource;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import filter.FilterSlideAdapter;
import home.MainActivityInjector;
import locationsearch.LocationActivityInjector;
import splashscreen.SplashActivityInjector;
import splashscreen.SplashBaseActivity;

/**
 * Activity component: one per activity instance. Every inject method first assigns the fields the
 * GalleryActivity base declares, then the screen's own fields, all from the application
 * component's providers.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        SplashActivityInjector, MainActivityInjector, SlideMemoriesActivityInjector, AlbumDetailInjector,
        DetailMediaTypeInjector, DetailActivityInjector, EditActivityInjector, EditPhotoCallback,
        LocationActivityInjector, ColorPhotoDetailInjector, ChooseFileEditAfterCallInjector {
    /**
     * Source of every provider read by the inject methods below.
     */
    public final AppComponent appComponent;
    /**
     * Forwarded to fragment, view and view-model components so they share the same retained
     * component.
     */
    public final ViewComponentHolder viewComponentHolder;
    public final Activity activity;

    public ActivityComponentImpl(final AppComponent appComponentParam, final ViewComponentHolder holderParam, final Activity activityParam) {
        this.appComponent = appComponentParam;
        this.viewComponentHolder = holderParam;
        this.activity = activityParam;
    }

    /**
     * Each call makes a new builder. The fragment component it builds keeps a link to this
     * activity component.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentBuilder(this.appComponent, this.viewComponentHolder, this);
    }

    /**
     * Returns a new ViewComponent wired to this activity component, the same holder and the app
     * component.
     */
    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponent(this.appComponent, this.viewComponentHolder, this);
    }

    /**
     * Pairs the key set below with a new ViewModelComponent; every call builds a fresh one.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                new ViewModelComponent(this.appComponent, this.viewComponentHolder));
    }

    /**
     * The keys of the view models the Hilt factory builds; it must match getViewModelProviders().
     */
    public final Set<String> getViewModelKeys() {
        // A set holding one fully qualified class name. The compiler does not check this string,
        // so renaming or moving GalleryViewModel breaks the match silently.
        return Collections.singleton("com.lanbetec.gallery_ios.feature.main.viewmodel.GalleryViewModel");
    }

    /**
     * The fields every GalleryActivity declares.
     */
    public final void injectGalleryActivity(final GalleryActivity activity) {
        // Each get() is a new provider call; whether screens share an instance depends on that
        // provider's scope.
        activity.prefs = this.appComponent.preferencesProvider.get();
        activity.appSettings = this.appComponent.contextGuardProvider.get();
        activity.navigator = this.appComponent.intentRouterProvider.get();
        activity.permissionManager = this.appComponent.permissionManagerProvider.get();
        activity.directoryDao = this.appComponent.directoryDaoProvider.get();
        activity.mediumDao = this.appComponent.mediumDaoProvider.get();
        // Field and provider names differ here and on the next line; the wiring is exactly these
        // pairs.
        activity.galleryDao = this.appComponent.mediumBasicDaoProvider.get();
        activity.albumDao = this.appComponent.listEntityDaoProvider.get();
        activity.folderInAppDao = this.appComponent.folderInAppDaoProvider.get();
        activity.favoritesDao = this.appComponent.favoriteDaoProvider.get();
        activity.searchDao = this.appComponent.searchDaoProvider.get();
    }

    @Override
    public final void injectSplashActivity(final SplashActivity activity) {
        // The splash screen skips the GalleryActivity fields and gets small wrappers built around
        // the permission manager and preferences instead.
        activity.permissionState = new SplashBaseActivity.PermissionState(this.appComponent.permissionManagerProvider.get());
        activity.binding = new SplashBaseActivity.SplashPreferences(this.appComponent.preferencesProvider.get());
        activity.configManager = this.appComponent.eventTrackerProvider.get();
        // ConfigSource and PhotoSource are created with new on each injection rather than taken
        // from a provider, so no two screens share one.
        activity.syncFirebaseConfig = new ConfigSource(this.appComponent.editorStateProvider.get(), this.appComponent.contextProvider.get());
        activity.syncPhotos = new PhotoSource(this.appComponent.photoRepositoryProvider.get());
    }

    @Override
    public final void injectMainActivity(final MainActivity activity) {
        injectGalleryActivity(activity);
        activity.analyticManager = this.appComponent.eventTrackerProvider.get();
        activity.photoRepo = this.appComponent.photoRepositoryProvider.get();
        // photoRepo and syncPhotos use the same repository only if photoRepositoryProvider returns
        // a shared instance.
        activity.syncPhotos = new PhotoSource(this.appComponent.photoRepositoryProvider.get());
        activity.configApp = this.appComponent.editorStateProvider.get();
    }

    @Override
    public final void injectSlideMemoriesActivity(final SlideMemoriesActivity activity) {
        injectGalleryActivity(activity);
        // Three adapters are created without arguments, so each SlideMemoriesActivity gets its
        // own.
        activity.filterSlideAdapter = new FilterSlideAdapter();
        activity.listSlideAdapter = new FeaturedAdapter();
        activity.detailThumbnailAdapter = new GalleryOverviewAdapter();
    }

    /**
     * The three inject overloads serve three injector interfaces; Java picks one by the argument's
     * static type.
     */
    @Override
    public final void inject(final AlbumDetailActivity activity) {
        injectGalleryActivity(activity);
        activity.configApp = this.appComponent.editorStateProvider.get();
    }

    @Override
    public final void inject(final DetailMediaTypeActivity activity) {
        injectGalleryActivity(activity);
        activity.configApp = this.appComponent.editorStateProvider.get();
    }

    @Override
    public final void inject(final DetailActivity activity) {
        injectGalleryActivity(activity);
        // DetailActivity's configApp is where VideoPreparedListener later stores the player and
        // the video view.
        activity.configApp = this.appComponent.editorStateProvider.get();
    }

    @Override
    public final void inject(final EditActivity activity) {
        // EditActivity receives only the GalleryActivity base fields.
        injectGalleryActivity(activity);
    }

    @Override
    public final void onEditPhoto(final EditPhotoActivity activity) {
        // This is EditPhotoActivity's injection method; its name comes from EditPhotoCallback.
        injectGalleryActivity(activity);
        // Fetched once and given to the activity, the adjust adapter and the crop adapter, so all
        // three read and change the same editing state.
        EditorState configApp = this.appComponent.editorStateProvider.get();
        activity.configApp = configApp;
        activity.adjustAdapter = new app.adjust.AdjustToolAdapter(configApp);
        // The filter adapter takes no editor state, unlike the other two tools.
        activity.filterAdapter = new app.filter.FilterAdapter();
        activity.cropAdapter = new CropModeAdapter(configApp);
    }

    @Override
    public final void injectLocationActivity(final LocationActivity activity) {
        injectGalleryActivity(activity);
        // The search adapter is new per injection.
        activity.locationAdapter = new SearchPhotoAdapter();
    }

    @Override
    public final void injectColorPhotoDetailActivity(final ColorPhotoDetailActivity activity) {
        // Only the base fields; the color detail screen declares nothing else here.
        injectGalleryActivity(activity);
    }

    @Override
    public final void injectChooseFileEditAfterCallActivity(final ChooseFileEditAfterCallActivity activity) {
        // Only the base fields for this screen.
        injectGalleryActivity(activity);
    }

    /**
     * Collects one fragment and builds a FragmentComponentImpl tied to this activity component.
     * fragment() must be called before build().
     */
    public static final class FragmentBuilder implements FragmentComponentBuilder {
        public final AppComponent appComponent;
        public final ViewComponentHolder viewComponentHolder;
        public final ActivityComponentImpl activityComponent;
        /**
         * Null until fragment() is called; build checks it.
         */
        public Fragment fragment;

        public FragmentBuilder(final AppComponent appComponentParam, final ViewComponentHolder holderParam, final ActivityComponentImpl activityParam) {
            this.appComponent = appComponentParam;
            this.viewComponentHolder = holderParam;
            this.activityComponent = activityParam;
        }

        @Override
        public final FragmentComponentBuilder fragment(final Fragment fragmentParam) {
            // A null fragment is rejected here, at the point it is passed in.
            this.fragment = Preconditions.checkNotNull(fragmentParam);
            return this;
        }

        @Override
        public final FragmentComponentImpl build() {
            // Throws IllegalStateException naming Fragment when fragment() was never called.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentComponentImpl(this.appComponent, this.viewComponentHolder, this.activityComponent, this.fragment);
        }
    }
}

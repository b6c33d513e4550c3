/*
 * Supplies view models for the view-model component. getViewModelProviders maps the
 * GalleryViewModel class name to a provider, and each get() on that provider creates a fresh
 * GalleryViewModel and fills its mediumBasicDao from the app-wide cached binding (id 11 in
 * AppComponent).
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.lanbetec.gallery_ios.feature.main.viewmodel.GalleryViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class GalleryViewModelModule extends ViewModelProviderComponent {
    public GalleryViewModelProvider galleryViewModelProvider;
    public final AppComponent component;

    public GalleryViewModelModule(final AppComponent appCom, final ViewComponentHolder holder) {
        this.component = appCom;
        this.galleryViewModelProvider = new GalleryViewModelProvider<>(this);
    }

    @Override
    public final Map<String, Provider<ViewModel>> getViewModelProviders() {
        // The key is the fully qualified class name; the returned map is immutable and holds only
        // this one entry.
        return Collections.singletonMap("com.lanbetec.gallery_ios.feature.main.viewmodel.GalleryViewModel", this.galleryViewModelProvider);
    }

    public static final class GalleryViewModelProvider<T> implements Provider<T> {
        public final GalleryViewModelModule factory;

        public GalleryViewModelProvider(final GalleryViewModelModule galleryViewModelModuleParam) {
            this.factory = galleryViewModelModuleParam;
        }

        @Override
        public final T get() {
            GalleryViewModelModule module = this.factory;
            // Not cached: unlike AppComponent's bindings, each call yields a new view model, while
            // the DAO it receives is the shared one.
            GalleryViewModel model = new GalleryViewModel();
            model.mediumBasicDao = module.component.mediumBasicDaoProvider.get();
            return (T)model;
        }
    }
}

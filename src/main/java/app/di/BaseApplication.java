/*
 * Owns the application's single AppComponent. The ApplicationComponentManager builds it through
 * the supplier on the first generatedComponent() call and returns that same object afterwards.
 * onCreate triggers initialize() on it once, before the platform onCreate runs.
 */
package app.di;

import android.app.Application;

import com.lanbetec.gallery_ios.common.App;

import app.module.AppModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean hilt_injected = false;
    public final ApplicationComponentManager hiltManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new AppModule());
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.hiltManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits initialization to one run, even if onCreate is entered again.
        if (this.hilt_injected == false) {
            this.hilt_injected = true;
            AppInitializer initializer = (AppInitializer)this.generatedComponent();
            // This cast throws ClassCastException unless the running application is an App.
            App app = (App)this;
            initializer.initialize();
        }

        super.onCreate();
    }
}

package app.di;

import com.lanbetec.gallery_ios.common.App;

public abstract class BaseApplication extends g1.b_2 implements yc.b_2 {
    public boolean hilt_injected = false;
    public final dagger.hilt.android.internal.managers.d_2 hiltManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object b() {
        return this.hiltManager.b();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to one run even if onCreate is entered again. It runs before
        // super.onCreate, so the initializer finishes first.
        if (this.hilt_injected == false) {
            this.hilt_injected = true;
            AppInitializer initializer = (AppInitializer)this.b();
            // This cast throws ClassCastException unless the concrete subclass is App.
            App app = (App)this;
            initializer.initialize();
        }

        super.onCreate();
    }
}

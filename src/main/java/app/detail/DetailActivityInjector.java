/*
 * Declares the single call that fills a DetailActivity's injected fields from its component.
 */
package app.detail;

import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity;

/**
 * component() of DetailActivity must return this type, or the cast fails.
 */
public interface DetailActivityInjector {
    void inject(DetailActivity activity);
}

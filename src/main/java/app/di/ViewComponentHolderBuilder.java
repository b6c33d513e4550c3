/*
 * Hilt builder for the activity-retained component: build() makes a new ViewComponentHolder around
 * the AppComponent given at construction, so every holder it makes shares that one application
 * component.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the activity-retained component; one is kept per activity across configuration changes.
 */
public final class ViewComponentHolderBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ViewComponentHolderBuilder(final AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    @Override
    public final ActivityRetainedComponent build() {
        return new ViewComponentHolder(this.appComponent);
    }
}

/*
 * Builder for per-view injection. view() stores a non-null View, and build() requires that a view
 * was set before it returns an EditTextInjector backed by the app-wide component.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponent implements ViewComponentBuilder {
    public View view;
    public final AppComponent appComponent;
    public final ViewComponentHolder viewComponentHolder;
    public final ActivityComponentImpl activityComponent;

    public ViewComponent(final AppComponent appComponentParam, final ViewComponentHolder holderParam, final ActivityComponentImpl activityParam) {
        this.appComponent = appComponentParam;
        this.viewComponentHolder = holderParam;
        this.activityComponent = activityParam;
    }

    @Override
    public final ViewComponent view(final View viewParam) {
        // checkNotNull throws NullPointerException at once for a null view.
        this.view = Preconditions.checkNotNull(viewParam);
        return this;
    }

    @Override
    public final WidgetInjector build() {
        // Throws IllegalStateException if view() was never called; the view is only checked, and
        // the injector receives just the AppComponent.
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new EditTextInjector(this.appComponent);
    }
}

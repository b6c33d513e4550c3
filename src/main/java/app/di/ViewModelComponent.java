/*
 * Builder for the view-model component. savedStateHandle() and viewModelLifecycle() each store a
 * non-null argument and return this for chaining. build() requires both before it creates a
 * GalleryViewModelModule over the app component and the holder.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponent implements ViewModelComponentBuilder {
    public final AppComponent component;
    public final ViewComponentHolder activityComponent;
    public ViewModelLifecycle savedStateOwner;
    public SavedStateHandle lifecycleOwner;

    public ViewModelComponent(final AppComponent appComponentParam, final ViewComponentHolder activityParam) {
        this.component = appComponentParam;
        this.activityComponent = activityParam;
    }

    @Override
    public final ViewModelComponent savedStateHandle(final SavedStateHandle handle) {
        // The SavedStateHandle is kept in the field named lifecycleOwner; a null argument throws
        // NullPointerException here.
        this.lifecycleOwner = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public final ViewModelComponent viewModelLifecycle(final ViewModelLifecycle lifecycle) {
        // The ViewModelLifecycle is kept in savedStateOwner.
        this.savedStateOwner = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public final ViewModelProviderComponent build() {
        // A missing call makes build() throw IllegalStateException, with the handle checked first.
        // Neither stored value is passed on to the module.
        Preconditions.checkBuilderRequirement(this.lifecycleOwner, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.savedStateOwner, ViewModelLifecycle.class);
        return new GalleryViewModelModule(this.component, this.activityComponent);
    }
}

/*
 * Hilt's view-model factory reaches this component through its entry point and asks for the
 * provider map; getHiltViewModelMap passes on the map that a concrete subclass supplies through
 * getViewModelProviders.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View-model component: hands the Hilt view-model factory its map of providers, keyed by the view
 * model's class name.
 */
public abstract class ViewModelProviderComponent implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public abstract Map<String, Provider<ViewModel>> getViewModelProviders();

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return getViewModelProviders();
    }
}

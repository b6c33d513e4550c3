/*
 * Adds Hilt dependency injection to the slide item fragment, which inflates item_slide_for_you. It
 * lazily creates a FragmentComponentManager and wraps both the fragment's context and its layout
 * inflater in that component's context wrapper. On the first attach it injects the fragment
 * through FragmentInjector. Both onAttach overloads share the injected flag, so whichever runs
 * first injects and the other skips injection.
 */
package app.slideshow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import dagger.hilt.internal.Preconditions;
import com.galleryphoto.gallery.R;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SlideItemFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation step in componentManager(); because the manager field is volatile,
     * the unlocked first check sees a fully built manager.
     */
    public final Object componentLock;

    public SlideItemFragment() {
        super(R.layout.item_slide_for_you);
        this.componentLock = new Object();
        this.injected = false;
    }

    // The component manager is created lazily with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base fragment has no context and hasHiltContext is false;
        // otherwise the Hilt wrapper is returned, created first if needed.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            final Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // hasHiltContext takes the result of isFragmentGetContextFixDisabled for the base
            // context, and getContext uses it to decide whether to keep returning the wrapper once
            // the base context is gone.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment((SlideMemoryFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a component context wrapper, so views it inflates can
        // reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach has no wrapper yet and always passes; a later attach to an activity
        // other than the one the wrapper was built for fails the check.
        boolean keep = this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
        Preconditions.checkState(keep, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment((SlideMemoryFragment) this);
        }
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models come from Hilt's fragment factory, which is given the base default factory
        // as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean hasHiltContext;
    public boolean injected;
}

package search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galleryphoto.gallery.R;

import app.base.BaseFragment;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


/**
 * Search fragment base that inflates fragment_search, owns the Hilt component and injects on
 * attach. Concrete subclasses must be GallerySearchFragment, because inject casts to it.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManagerHolder {
	public ContextWrapper contextWrapper;
	public boolean contextCreated;
	public final Object componentLock = new Object();
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

	public boolean injected = false;

	/**
	 * The constructor used for layoutId.
	 */
	public HiltBaseFragment() {
		super(R.layout.fragment_search);
	}

	@Override
	public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
		// Double-checked locking. The volatile field ensures another thread never sees a partly
		// built manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
				}
			}
		}
		return componentManager;
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Before attach, the base context is null, so null is returned unless contextCreated was
		// set. After that flag is set, the wrapper is returned even once the base context is gone.
		if (super.getContext() == null && !contextCreated) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	public final void initContextWrapper() {
		if (contextWrapper == null) {
			// Built only once. Later attaches keep the wrapper around the first context.
			contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		// Both onAttach overloads can run, and this flag keeps injection to a single call.
		if (!injected) {
			injected = true;
			((FragmentInjector) generatedComponent()).inject((GallerySearchFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views receive a context wrapper tied to this fragment.
		return inflater.cloneInContext(
				dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = contextWrapper;
		// Reattaching to a different activity fails, since the stored wrapper still belongs to the
		// first one.
		Preconditions.checkState(
				wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be"
						+ " retained.");
		initContextWrapper();
		if (!injected) {
			injected = true;
			((FragmentInjector) generatedComponent()).inject((GallerySearchFragment) this);
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so view models can receive injected dependencies.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}

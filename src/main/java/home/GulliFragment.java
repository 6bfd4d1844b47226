/*
 * Hilt wiring for a fragment base. The fragment's context is swapped for a wrapper that carries
 * its component, its layout inflater is cloned onto such a wrapper, and the component manager is
 * built lazily under a lock. Both onAttach overloads create the wrapper from the host context and
 * then inject once. getContext serves that wrapper, gated by a flag read when the wrapper was
 * created.
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import app.home2.HomeSupportInjector;
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt's generated base of MainHomeFragment: it gives the fragment its component's context and
 * view-model factory, and injects it once, on the first attach, through HomeSupportInjector.
 */
public abstract class GulliFragment<VB extends ViewBinding, VM extends ViewModel>
        extends SolrevexFragment<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * The context wrapper for this fragment, created on first use.
     */
    public ContextWrapper contextWrapper;

    /**
     * A boolean indicating we disabled a {@link #getContext()} fix fallback.
     */
    public boolean contextFixDisabled;

    /**
     * The component manager for generating components scoped to this fragment.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    /**
     * The lock for creating the component manager.
     */
    public final Object componentLock = new Object();

    /** Flag for whether the fragment has been injected. */
    public boolean injected = false;

    /**
     * Only the first call does any work, so the wrapper and the flag both come from the context of
     * the first attach, and later attaches reuse them.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context fragmentBase = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(fragmentBase, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check stops two racing threads from each creating one.
        if (componentManagerInstance == null) {
            synchronized ((componentLock)) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, super.getContext() is null. The fragment then returns null like a plain
        // fragment, unless the fix is disabled, in which case it keeps returning the old wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // A wrapper kept from an earlier attach must belong to the same activity. A retained
        // fragment re-attached to another activity fails here with IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        // The flag limits injection to once per instance, across both overloads and repeated
        // attaches. The cast throws ClassCastException for any subclass that is not
        // MainHomeFragment.
        if (!injected) {
            injected = true;
            ((HomeSupportInjector) generatedComponent()).injectMainHomeFragment((MainHomeFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((HomeSupportInjector) generatedComponent()).injectMainHomeFragment((MainHomeFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

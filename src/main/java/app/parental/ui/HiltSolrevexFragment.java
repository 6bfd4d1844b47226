/*
 * Hilt base class for a fragment with a view binding and a view model. It routes context, inflater
 * and view model factory through a lazily built fragment component. On the first of either
 * onAttach overload, it wraps the context and injects the instance as a ParentalRootFragment. The
 * injected flag makes injection happen once. The cast means only ParentalRootFragment can attach
 * without a ClassCastException.
 */
package app.parental.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltSolrevexFragment<VB extends ViewBinding, VM extends ViewModel> extends SolrevexFragment<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Read from the platform flag the first time initContext runs. Until then it is false, so a
     * missing base context makes getContext return null.
     */
    public boolean contextFixDisabled;
    public boolean injected = false;
    /**
     * Volatile because componentManager reads it outside the lock. Without volatile, a half-built
     * manager could be seen.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public ContextWrapper hiltContext;

    public final void initContext() {
        // Creates the wrapper on first use only. Repeated attaches keep the original, and
        // onAttach(Activity) checks it against the new activity.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: a detached fragment has no base context. If the fix is active, null is
        // returned. If it is disabled, the previously built wrapper comes back.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply the view model VM by wrapping the inherited default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Guards against a second injection when the Activity overload also runs.
        if (!this.injected) {
            this.injected = true;
            ((ParentalRootFragmentInjector) generatedComponent()).injectParentalRootFragment((ParentalRootFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a context that wraps it, so layouts inflated here see the
        // same component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            // The inner null check under the lock makes sure only one manager is ever created,
            // even when threads race.
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.hiltContext;
        boolean z = true;
        // Rejects only a reattach to a different activity once a wrapper exists. A first attach
        // has no wrapper yet and passes.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((ParentalRootFragmentInjector) generatedComponent()).injectParentalRootFragment((ParentalRootFragment) this);
        }
    }
}

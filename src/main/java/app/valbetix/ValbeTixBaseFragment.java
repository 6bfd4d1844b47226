/*
 * Supplies Hilt injection for ValbeTixFragment, a block-list fragment driven by a
 * ContentViewModel. It wraps the host context so dependency lookups reach this fragment's
 * component, builds that component on first use, and injects once, from whichever onAttach
 * overload runs first. Each onAttach sets up the wrapper before injecting, and the injected flag
 * makes any later attach skip injection. getContext and onGetLayoutInflater return the wrapped
 * context so inflated views share the component, and ViewModels are created through Hilt's factory
 * wrapped around the superclass factory.
 */
package app.valbetix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.viewholder.BlockListFragment;
import app.ui.viewholder.ContentViewModel;

import com.ldf.gulli.view.presentation.ui.common.base.Configuration;
import com.ldf.gulli.view.presentation.ui.profile.edit.watched.ValbeTixFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ValbeTixBaseFragment<VB extends ViewBinding, VM extends ContentViewModel> extends BlockListFragment<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Built once by ensureContextWrapper and kept, which lets the Activity overload of onAttach
     * compare a new activity with the first one.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper after the host context has gone.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a finished manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice when both onAttach overloads run or the fragment is attached
     * again.
     */
    public boolean injected = false;

    /**
     * Does nothing once a wrapper exists, so repeated attach calls keep the first wrapper and
     * flag.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when detached, unless the context fix is disabled.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ValbeTixFragmentInjector) generatedComponent()).injectValbeTixFragment((ValbeTixFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context is a wrapper around this inflater, so views it inflates resolve to
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentHolder == null) {
            // The lock is taken only on the first calls; the inner check keeps two racing threads
            // from creating two managers.
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails if the fragment is attached to a second, different activity, because the existing
        // wrapper is tied to the first.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        // Set before injecting, so a later attach call returns early.
        this.injected = true;
        ((ValbeTixFragmentInjector) generatedComponent()).injectValbeTixFragment((ValbeTixFragment) this);
    }
}

/*
 * Its methods share four pieces of state: the wrapper and its fix flag, set together the first
 * time a context is available; the component manager, built lazily behind componentLock; and the
 * injected flag. onAttach builds the wrapper from the host context before injecting, so the
 * component is resolved against the attached activity.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.presentation.ui.padlock.PadlockFragment;

import app.navigation.NavigationInjector;
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for PadlockFragment (the generated Hilt_ class, which no file held): it wraps the
 * context, creates the component manager lazily and injects once on attach. Only PadlockFragment
 * may extend it, because onAttach casts this to that type.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding, VM extends ViewModel> extends SolrevexFragment<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * This is the context that getContext returns and the one onAttach(Activity) compares with the
     * host activity.
     */
    public FragmentContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * volatile so that a manager published under componentLock is seen by threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Only the first call does work, so the wrapper and the flag reflect the context of the first
     * attach, and re-attaches reuse both.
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
        // When detached with the fix on, this returns null as a plain fragment would. With the fix
        // disabled, the wrapper from the first attach is still returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // This guard keeps injection to once, even when both onAttach overloads run or the
        // fragment attaches again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((NavigationInjector) generatedComponent()).injectPadlockFragment((PadlockFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // It wraps the inflater's own context, not the stored wrapper, so views inflated here
        // resolve this fragment's component.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentHolder == null) {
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
        // A wrapper from an earlier attach must lead to the same activity. A retained fragment
        // moved to a new activity throws IllegalStateException here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((NavigationInjector) generatedComponent()).injectPadlockFragment((PadlockFragment) this);
    }
}

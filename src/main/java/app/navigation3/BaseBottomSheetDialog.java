/*
 * Adds Hilt injection to a bottom sheet dialog. On the first attach it wraps the host context in a
 * FragmentContextWrapper, builds the FragmentComponentManager lazily, and injects the instance
 * through RegisterBottomSheetInjector. After that, getContext and the layout inflater expose the
 * wrapped context. Injection casts this to RegisterBottomSheet, so a subclass of any other type
 * throws ClassCastException when attached.
 */
package app.navigation3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;

public abstract class BaseBottomSheetDialog<VB extends ViewBinding> extends SolrevexBottomSheetDialog<VB> implements GeneratedComponentManagerHolder {
    /**
     * ensureContext creates this from the superclass context and keeps it; nothing in this class
     * clears it.
     */
    public FragmentContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Volatile so that the unlocked first read in componentManager sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads share this guard: whichever runs first injects, and the other skips.
     */
    public boolean injected = false;

    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and contextFixDisabled is still false, so this
        // returns null instead of wrapping a missing context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        } else {
            ensureContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((RegisterBottomSheetInjector) generatedComponent()).injectRegisterBottomSheet((RegisterBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context makes views inflated by this dialog see the
        // component context.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a manager.
        if (componentCache == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentCache == null) {
                    componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentCache;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException when a wrapper already exists but belongs to a different
        // activity than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((RegisterBottomSheetInjector) generatedComponent()).injectRegisterBottomSheet((RegisterBottomSheet) this);
        }
    }
}

/*
 * A Hilt-aware base for bottom sheet dialogs. It wraps the host context so lookups reach a
 * fragment component, builds that component lazily, and injects the concrete
 * GameDetailsBottomSheet the first time the sheet is attached. Both onAttach overloads set up the
 * context wrapper before injecting. getContext and onGetLayoutInflater hand out wrapped contexts,
 * and the default ViewModel factory goes through Hilt's fragment factory.
 */
package app.gamedetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltGameBottomSheet<VB extends ViewBinding> extends SolrevexBottomSheetDialog<VB> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixDisabled;
    public final Object componentLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run or the sheet is attached again.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper only once, and reads the fix flag at that same moment, so later calls
     * keep the first wrapper and flag.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, returns null unless the fix is disabled; otherwise it returns the
        // wrapper from initContextWrapper.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapped for this fragment, so inflated views can
        // reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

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
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((GameDetailsInjector) generatedComponent()).injectGameDetailsBottomSheet((GameDetailsBottomSheet) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists for a different activity, which means the sheet is
        // being reused across activities.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((GameDetailsInjector) generatedComponent()).injectGameDetailsBottomSheet((GameDetailsBottomSheet) this);
    }
}

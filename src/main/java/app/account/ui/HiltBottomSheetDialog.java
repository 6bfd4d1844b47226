package app.account.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;

import binding.LayoutBinding;
import hiltcompat.FragmentContextFixUtil;
import hiltinternal.GeneratedComponentOwner;
import hiltinternal.HiltPreconditions;
import hiltlifecycle.FragmentFactoryProvider;
import hiltmanagers.ComponentManager;
import hiltmanagers.FragmentContextWrapper;

/**
 * onAttach casts this to DeleteAccountBottomSheet, so every subclass must be that class or the
 * cast throws.
 */
public abstract class HiltBottomSheetDialog<VB extends LayoutBinding> extends SolrevexBottomSheetDialog<VB> implements GeneratedComponentOwner {
    public final Object componentManagerLock = new Object();
    public volatile ComponentManager componentManagerInstance;

    public FragmentContextWrapper contextWrapper;
    public boolean disableContextFix;
    public boolean injected = false;

    /**
     * Runs once. Later calls keep the first wrapper and the first fix flag, even after
     * reattachment.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // hiltinternal.GeneratedComponentOwner
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // When detached, super.getContext() is null. Null is returned unless the context fix is
        // disabled; in that case the existing wrapper is returned.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentFactoryProvider.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads can run for one attach. The flag makes injection happen only
        // once.
        if (!this.injected) {
            this.injected = true;
            DeleteAccountBottomSheet sheet = (DeleteAccountBottomSheet) this;
            ((DeleteAccountSheetInjector) generatedComponent()).injectDeleteAccountBottomSheet(sheet);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the fragment's wrapper as their context, not
        // the bare one.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override // hiltinternal.GeneratedComponentOwner
    public final ComponentManager componentManager() {
        // Double-checked locking. The volatile field lets other threads see a fully built instance
        // without taking the lock.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A later attach to a different activity fails this check. A first attach, with no wrapper
        // yet, always passes.
        HiltPreconditions.checkState(fragmentContextWrapper == null || ComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            DeleteAccountBottomSheet sheet = (DeleteAccountBottomSheet) this;
            ((DeleteAccountSheetInjector) generatedComponent()).injectDeleteAccountBottomSheet(sheet);
        }
    }
}

/*
 * Connects a bottom sheet dialog to Hilt. The fragment's context is wrapped once, after the base
 * context exists, and getContext and onGetLayoutInflater hand out wrappers so lookups made through
 * them reach the fragment's component. That component comes from a manager built lazily under
 * double-checked locking. Injection runs on the first attach only, guarded by injected.
 */
package countryselect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;
import app.countryselect.CountrySelectInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

/**
 * Hilt base for CountryPickerSheet (the generated Hilt_ class, which no file held). onAttach casts
 * this to CountryPickerSheet, so every subclass must be that class or the cast throws.
 */
public abstract class BaseBottomSheet<VB extends ViewBinding> extends SolrevexBottomSheetDialog<VB> implements GeneratedComponentManagerHolder {
    public final Object componentManagerLock = new Object();
    /**
     * volatile so a thread reading a non-null manager outside the lock sees it fully built;
     * componentManagerLock serializes its creation.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public FragmentContextWrapper contextWrapper;
    /**
     * Read from the base context together with the wrapper; when true, getContext keeps returning
     * the existing wrapper even after the base context is gone.
     */
    public boolean disableContextFix;
    public boolean injected = false;

    /**
     * Builds the wrapper only while it is null, so its first run must come after super.onAttach
     * has set a base context, which both onAttach overloads ensure.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // hiltinternal.GeneratedComponentOwner
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's so view models with injected constructors can be
        // created from this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // In androidx, Fragment.onAttach(Context) calls onAttach(Activity) when a host activity
        // exists, so injection usually happens in the override below and this method then finds
        // injected already true.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CountryPickerSheet sheet = (CountryPickerSheet) this;
            ((CountrySelectInjector) generatedComponent()).injectSelectCountryBottomSheet(sheet);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call makes a fresh wrapper around the inflater, so views inflated with it see the
        // component through their context.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // hiltinternal.GeneratedComponentOwner
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity; re-attaching to
        // another activity throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CountryPickerSheet sheet = (CountryPickerSheet) this;
            ((CountrySelectInjector) generatedComponent()).injectSelectCountryBottomSheet(sheet);
        }
    }
}

/*
 * Hilt base class for a bottom sheet dialog. It wraps the fragment context so that lookups go
 * through the fragment's component, and it builds that component lazily, once. Both onAttach
 * overloads call initContext and then inject under the injected flag, so injection happens once
 * per instance whichever overload the platform calls. The injection casts this to
 * RateAppBottomSheet, so any other subclass fails with a ClassCastException on attach. getContext
 * and onGetLayoutInflater both hand out the wrapped context, so views inflate against the
 * component.
 */
package app.parental.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltSolrevexBottomSheet<VB extends ViewBinding> extends SolrevexBottomSheetDialog<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set from the platform flag in initContext. While it is false, getContext returns null once
     * the base context is gone.
     */
    public boolean contextFixDisabled;
    public boolean injected = false;
    /**
     * Volatile so that the unlocked first read in componentManager sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public ContextWrapper hiltContext;

    public final void initContext() {
        // The wrapper is built only once. Later calls keep it, and onAttach(Activity) checks that
        // it still belongs to the same activity.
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
        // Example: after detach, super.getContext() is null. With the fix active (flag false) this
        // returns null. With the fix disabled, an existing wrapper is returned instead.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested here can be built through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag keeps injection from running twice when both onAttach overloads fire.
        if (!this.injected) {
            this.injected = true;
            ((RateAppBottomSheetInjector) generatedComponent()).injectRateAppBottomSheet((RateAppBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper around itself, so inflated views also resolve the
        // fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            // Double-checked locking. The second null check inside the lock stops two threads from
            // each creating a manager.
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
        // Fails only when a wrapper already exists and its activity differs from this one. A first
        // attach, or a reattach to the same activity, passes.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((RateAppBottomSheetInjector) generatedComponent()).injectRateAppBottomSheet((RateAppBottomSheet) this);
        }
    }
}

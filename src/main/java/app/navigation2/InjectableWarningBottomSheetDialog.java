/*
 * Gives CreateProfileWarningBottomSheet its Hilt wiring on top of SolrevexBottomSheetDialog. The
 * fragment component manager is created lazily under a lock, and a context wrapper lets code
 * holding the sheet's context reach that component. The sheet is injected through
 * EditProfileWarningSheetInjector once, on first attach. getContext, the cloned layout inflater
 * and the view-model factory all route through the wrapper or component.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Hilt base class of {@link CreateProfileWarningBottomSheet}. */
public abstract class InjectableWarningBottomSheetDialog<VB extends ViewBinding> extends SolrevexBottomSheetDialog<VB> implements GeneratedComponentManagerHolder {
    public FragmentContextWrapper contextWrapper;
    /**
     * When this is true, getContext keeps returning the wrapper even once the host context is
     * null.
     */
    public boolean fragmentGetContextFixDisabled;
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock;
    /**
     * It is never reset, so a sheet that detaches and reattaches is injected only on its first
     * attach.
     */
    public boolean injected;

    public InjectableWarningBottomSheetDialog() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void ensureContextWrapper() {
        if(this.contextWrapper == null) {
            // The wrapper and this flag are both fixed at the first call and reused after.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if(this.componentManagerCache == null) {
            // The lock plus the inner recheck let only one caller build the manager; the volatile
            // field then lets later reads skip the lock.
            synchronized(this.componentLock) {
                if(this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // This returns null while the sheet has no host, unless the fix is disabled.
        if(super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is wrapped so Hilt supplies view models for this sheet.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This rejects an attach to a different activity than the one the existing wrapper was
        // built over.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // onAttach(Context) calls onAttach(Activity), so both overloads run. The flag limits
        // injection to one. The component must implement EditProfileWarningSheetInjector, and this
        // must be a CreateProfileWarningBottomSheet.
        if(!this.injected) {
            this.injected = true;
            ((EditProfileWarningSheetInjector)this.generatedComponent()).injectEditProfileWarningBottomSheet(((CreateProfileWarningBottomSheet)this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((EditProfileWarningSheetInjector)this.generatedComponent()).injectEditProfileWarningBottomSheet(((CreateProfileWarningBottomSheet)this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone see a context that leads back to the sheet's
        // component.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

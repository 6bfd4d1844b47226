/*
 * Bottom-sheet base that sets up dependency injection through Hilt's fragment component manager.
 * The manager is created lazily, the attached context is wrapped once, and both onAttach overloads
 * inject the sheet's fields. The injected flag means injection runs on whichever attach comes
 * first and is skipped after that. getContext and inflated layouts both use wrapped contexts, so
 * lookups from the sheet and its views go through the same component.
 */
package app.changeemail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import changeemail.ChangeEmailBottomSheet;
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Injection base for ChangeEmailBottomSheet; both attach paths cast this to that type, so no other
 * subclass may extend it.
 */
public abstract class ChangeEmailBaseSheet<VB extends ViewBinding> extends SolrevexBottomSheetDialog<VB> implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Read without the lock for speed, so it must be volatile; componentManager() creates it under
     * componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;

    public final Object componentManagerLock = new Object();

    public final void initContextWrapper() {
        // The wrapper is built only once, so the state check in onAttach(Activity) compares
        // against the activity from the first attach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, with the context fix on, this returns null instead of a wrapper around
        // an old context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so view models created by Hilt can be supplied to
        // this sheet.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Stops a second injection when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((ChangeEmailInjector) generatedComponent()).injectChangeEmailBottomSheet((ChangeEmailBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context is a component wrapper, so views inflated here get the same
        // injection context as the sheet.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock so two threads racing past the first check cannot
                // both create a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Throws if the sheet is reattached to another activity, since the wrapper and component
        // stay bound to the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        ((ChangeEmailInjector) generatedComponent()).injectChangeEmailBottomSheet((ChangeEmailBottomSheet) this);
    }
}

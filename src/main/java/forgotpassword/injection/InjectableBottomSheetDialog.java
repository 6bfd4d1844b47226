/*
 * Base bottom sheet dialog wired into Hilt: it lazily creates one FragmentComponentManager, wraps
 * the host context in a FragmentContextWrapper, and on first attach casts the generated component
 * to ForgotPasswordBottomSheetInjector and itself to ForgotPasswordValidationBottomSheet to inject
 * members. Any subclass of another type fails that cast. getContext, the layout inflater and the
 * view model factory all go through the wrapper or component, so views and view models see the
 * component-aware context.
 */
package forgotpassword.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;
import com.ldf.gulli.view.presentation.ui.forgotpassword.validation.ForgotPasswordValidationBottomSheet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class InjectableBottomSheetDialog<VB extends ViewBinding> extends SolrevexBottomSheetDialog<VB> implements GeneratedComponentManagerHolder {
    /**
     * Read from the base context when the wrapper is first built; until then it is false, so
     * getContext returns null before attach.
     */
    public boolean contextFixDisabled;
    public boolean injected = false;
    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerField;
    public final Object componentManagerLock = new Object();
    public FragmentContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists; the inner one keeps two racing
        // threads from each creating a manager.
        if (componentManagerField == null) {
            synchronized (componentManagerLock) {
                if (componentManagerField == null) {
                    componentManagerField = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerField;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Once a wrapper exists, reattaching is allowed only to the same activity; a different one
        // fails the state check.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads share this flag, so injection runs once per instance even if
        // both are called.
        if (!injected) {
            injected = true;
            ((ForgotPasswordBottomSheetInjector) generatedComponent()).injectForgotPasswordValidationBottomSheet((ForgotPasswordValidationBottomSheet) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ForgotPasswordBottomSheetInjector) generatedComponent()).injectForgotPasswordValidationBottomSheet((ForgotPasswordValidationBottomSheet) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and the flag is still false, so this returns null
        // rather than wrapping a null context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper context so inflated views resolve the component-aware
        // context.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

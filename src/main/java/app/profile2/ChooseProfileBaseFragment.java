/*
 * Base for the choose-profile fragment under Hilt. It lazily builds one FragmentComponentManager
 * and wraps the fragment's context in a FragmentContextWrapper. On the first attach it casts the
 * generated component to ChooseProfileInjector and injects the concrete ChooseProfileFragment. The
 * context, layout inflater and default view-model factory all go through the wrapper or Hilt's
 * factories, so views and view models see the injected component.
 */
package app.profile2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.gulli.view.presentation.ui.profile.choose.ChooseProfileFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ChooseProfileBaseFragment<VB extends ViewBinding, VM extends ViewModel> extends SolrevexFragment<VB, VM> implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager cachedComponentManager;
    public FragmentContextWrapper contextWrapper;
    public final Object componentManagerLock = new Object();
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets other threads see a fully built manager,
        // and the lock ensures only one manager is ever created.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // Both onAttach overloads can run for a single attach, so the flag keeps injection to one
        // call.
        if (!this.injected) {
            this.injected = true;
            ((ChooseProfileInjector) generatedComponent()).injectChooseProfileFragment((ChooseProfileFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper it = this.contextWrapper;
        boolean sameActivity = false;
        // The first attach has no wrapper and passes. A later attach to a different activity than
        // the one the wrapper was built for fails the check with IllegalStateException.
        if (it == null || FragmentComponentManager.findActivity(it) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChooseProfileInjector) generatedComponent()).injectChooseProfileFragment((ChooseProfileFragment) this);
        }
    }

    public final void initializeContextWrapper() {
        // The wrapper is built only once and then kept, which is why attaching to another activity
        // is refused.
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around the wrapped context, so views inflated by this fragment
        // get the Hilt-aware context.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // contextFixDisabled stays false until initializeContextWrapper runs, so a null base
        // context before attach returns null here. Only when the fix is disabled does the call go
        // on to the wrapper.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }
}

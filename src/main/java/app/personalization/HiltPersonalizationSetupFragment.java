/*
 * Base class for the personalization setup fragment, built the way Hilt builds its fragments. It
 * owns the fragment's component manager and wraps the host context. It injects the fragment on
 * first attach. getContext, onAttach and onGetLayoutInflater share one context wrapper, which
 * initContextWrapper builds lazily. Injection casts the generated component to
 * PersonalizationSetupInjector and casts this to PersonalizationSetupFragment, so a concrete
 * subclass must be that fragment.
 */
package app.personalization;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.gulli.view.presentation.ui.personalization.setup.PersonalizationSetupFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPersonalizationSetupFragment<VB extends ViewBinding, VM extends ViewModel> extends SolrevexFragment<VB, VM> implements GeneratedComponentManagerHolder {

    /**
     * The field is volatile so that the double-checked locking in componentManager publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    public FragmentContextWrapper contextWrapper;
    public boolean contextWrapperFixDisabled;
    public boolean fragmentInjected = false;

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper, and the fix flag is read
     * from the same base context.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextWrapperFixDisabled =
                FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the base context is null and the fix is not disabled, this returns null. Otherwise
        // it returns the wrapper, building it on first use.
        if (super.getContext() == null && !contextWrapperFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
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


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag limits injection to one run per instance, whichever onAttach overload runs
        // first.
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            ((PersonalizationSetupInjector) generatedComponent()).injectPersonalizationSetupFragment((PersonalizationSetupFragment) this);
        }


    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails with IllegalStateException when a wrapper already exists for a different activity,
        // that is, when the fragment is attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

                initContextWrapper();
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((PersonalizationSetupInjector) generatedComponent()).injectPersonalizationSetupFragment((PersonalizationSetupFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper around the parent inflater, so the views it
        // inflates get the fragment's wrapped context instead of the bare parent one.
        return parentInflater.cloneInContext(
            (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentInflater, this));
    }
}

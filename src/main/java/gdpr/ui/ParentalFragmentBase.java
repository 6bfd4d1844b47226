/*
 * Gives a view-binding fragment its Hilt wiring: a lazily created component manager, a context
 * wrapper bound to that component, a wrapped layout inflater and a Hilt view-model factory. The
 * first onAttach overload to run builds the wrapper and injects the fragment once, cast to
 * ParentalDataFragment, through the generated component. Contexts handed out by getContext and the
 * inflater are wrapped, so lookups made through them resolve against this fragment's component.
 */
package gdpr.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModel;

import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.gulli.view.presentation.ui.gdpr.ParentalDataFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ParentalFragmentBase<VB extends ViewBinding, VM extends ViewModel> extends SolrevexFragment<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Created from the host context on first need and then kept, so a repeat attach reuses it.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Decides in getContext whether a fragment with no host context gets null back.
     */
    public boolean contextFixDisabled;

    /**
     * volatile so a thread passing the unlocked check in componentManager sees a finished object.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock = new Object();

    /**
     * Set before injecting, and both onAttach overloads test it, so one attach that runs both
     * injects only once.
     */
    public boolean componentInjected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no host context, unless the Hilt flag disables this check;
        // then the wrapper is built or reused.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!componentInjected) {
            componentInjected = true;
            ((ParentalFragmentInjector) generatedComponent()).injectParentalDataFragment((ParentalDataFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a context wrapper and so resolve against
        // this fragment's component.
        return superInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    /**
     * Returns the generated Hilt component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    /** Returns the {@link FragmentComponentManager} that manages the component. */
    @Override
    public final FragmentComponentManager componentManager() {
        // The outer null check avoids locking once the manager is set; the inner one keeps two
        // threads from creating two managers.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return cachedComponentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Captured before ensureContextWrapper runs, so only a wrapper left from an earlier attach
        // is compared with the new activity.
        FragmentContextWrapper wrapper = contextWrapper;
        /*
         * Calling onAttach(Activity) means that our hosting context is an activity! So by transitivity this should
         * be the same activity as what the context wrapper wraps
         */
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!componentInjected) {
            componentInjected = true;
            ((ParentalFragmentInjector) generatedComponent()).injectParentalDataFragment((ParentalDataFragment) this);
        }
    }


}

/*
 * Supplies the Hilt plumbing for a view-binding fragment: a lazily built component manager, a
 * context wrapper tied to that component, a wrapped layout inflater and a Hilt view-model factory.
 * Whichever onAttach overload runs first creates the context wrapper, and the first one to run
 * injects the fragment, cast to GDPRFragment, through the generated component. getContext and the
 * inflater hand out wrapped contexts, so lookups made through them reach the fragment's component.
 */
package gdpr.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.ViewModel;

import com.ldf.gulli.view.presentation.ui.gdpr.GDPRFragment;
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for GDPRFragment. It wraps the context, builds the component once, and injects once
 * per instance.
 */
public abstract class GdprFragmentBase<VB extends ViewBinding, VM extends ViewModel> extends SolrevexFragment<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Built lazily by ensureContextWrapper from the host context and kept afterwards, so a later
     * attach reuses it.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Read by getContext to decide whether a fragment without a host context returns null.
     */
    public boolean contextFixDisabled;

    /**
     * volatile so the unlocked first null check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock = new Object();

    /**
     * This class only ever sets it to true, so reattaching the same instance does not inject
     * again.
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
        // With no host context, before attach or after detach, this returns null unless the Hilt
        // flag turns that check off, in which case the wrapper is built or reused.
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
        // Both onAttach overloads can run for one attach, so this flag keeps injection to one
        // call. The cast to GDPRFragment fails for any other subclass.
        if (!componentInjected) {
            componentInjected = true;
            ((GdprFragmentInjector) generatedComponent()).injectGDPRFragment((GDPRFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a context wrapper means views inflated by this fragment see
        // the fragment's component.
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
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads from each creating a manager.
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

        // Read before ensureContextWrapper, so the check only compares a wrapper left from an
        // earlier attach.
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
            ((GdprFragmentInjector) generatedComponent()).injectGDPRFragment((GDPRFragment) this);
        }
    }


}

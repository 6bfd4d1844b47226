package gdpr.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.X0_2;

import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;

import components.ComponentManager;
import components.FragmentContextWrapper;
import factories.FragmentFactoryProvider;
import flags.FragmentContextFixUtil;
import generated.GeneratedComponentOwner;
import generated.HiltPreconditions;

/**
 * Hilt base for GdprFragment. It wraps the context, builds the component once, and injects once
 * per instance.
 */
public abstract class GdprFragmentBase<VB extends binding.ViewBinding, VM extends X0_2> extends SolrevexFragment<VB, VM> implements GeneratedComponentOwner {
    public FragmentContextWrapper contextWrapper;
    public boolean contextFixDisabled;

    public volatile ComponentManager cachedComponentManager;
    public final Object componentLock = new Object();

    public boolean componentInjected = false;

    public final void ensureContextWrapper() {
        // The wrapper and flag are set together, only on the first call. A later attach keeps the
        // first wrapper.
        if (contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless the fix is disabled. In that case a wrapper over
        // a null base context is built and returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentFactoryProvider.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach, so this flag keeps injection to one
        // call. The cast to GdprFragment fails for any other subclass.
        if (!componentInjected) {
            componentInjected = true;
            ((GdprFragmentInjector) generatedComponent()).injectGDPRFragment((GdprFragment) this);
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a fresh wrapper, so inflated views get the fragment's context and not the
        // bare host's.
        return superInflater.cloneInContext(new FragmentContextWrapper(superInflater, this));
    }

    /**
     * Returns the generated Hilt component.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    /** Returns the {@link ComponentManager} that manages the component. */
    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking. The volatile field stops the unlocked read from seeing a
        // half-built manager, and the lock stops two managers being built.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ComponentManager(this);
                }
            }
        }

        return cachedComponentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before ensureContextWrapper, so only a wrapper from an earlier attach is checked
        // against this activity.
        FragmentContextWrapper wrapper = contextWrapper;
        /*
         * Calling onAttach(Activity) means that our hosting context is an activity! So by transitivity this should
         * be the same activity as what the context wrapper wraps
         */
        HiltPreconditions.checkState(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!componentInjected) {
            componentInjected = true;
            ((GdprFragmentInjector) generatedComponent()).injectGDPRFragment((GdprFragment) this);
        }
    }


}

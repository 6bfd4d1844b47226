package account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.gulli.view.presentation.ui.parental.editaccount.EditAccountFragment;
import components.ComponentManager;
import components.FragmentContextWrapper;
import flags.FragmentContextFixUtil;
import hilt.GeneratedComponentOwner;
import hilt.HiltPreconditions;
import viewbinding.ViewBinding;
import viewmodels.FragmentFactoryProvider;

/**
 * Fragment base that builds its component lazily and injects EditAccountFragment once, on first
 * attach.
 */
public abstract class HiltFragment<VB extends ViewBinding, VM extends ViewModel> extends SolrevexFragment<VB, VM> implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextFixDisabled;


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unlocked first read see a fully
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }


    @Override
    public final Context getContext() {
        // Returns no context once the base context is gone, unless the fix was switched off.
        // Before ensureContext runs, the flag is false, so a detached fragment returns null.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    /**
     * Builds the wrapper only once. The attach check relies on this first wrapper staying in
     * place.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = componentContext;
        // A fragment reattached to a different activity would keep a wrapper tied to the old one,
        // so this fails fast.
        HiltPreconditions.checkState(
                fragmentContextWrapper == null
                || ComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        ensureContext();
        // The flag is set before injecting. When both onAttach overloads run for one attach,
        // injection still happens only once.
        if (!injected) {
            injected = true;
            ((EditAccountInjector) generatedComponent())
                    .injectEditAccountFragment((EditAccountFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((EditAccountInjector) generatedComponent())
                    .injectEditAccountFragment((EditAccountFragment) this);
        }
    }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // Hands the default factory to FragmentFactoryProvider, which returns the factory actually
    // used.
    return FragmentFactoryProvider.getFragmentFactory(this, defaultFactory);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with the component-aware wrapper, so inflated views get that context.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }
}

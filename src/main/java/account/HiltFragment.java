/*
 * Base fragment that connects a view-binding fragment to Hilt. It lazily builds one
 * FragmentComponentManager, wraps the host context in a FragmentContextWrapper, and injects the
 * fragment the first time it is attached. Both onAttach overloads call ensureContext before
 * injecting, so getContext and the cloned layout inflater hand out the wrapped context. The
 * injected flag limits injection to one run per instance. The view model factory is passed through
 * Hilt's DefaultViewModelFactories.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.gulli.view.presentation.ui.parental.editaccount.EditAccountFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment<VB extends ViewBinding, VM extends ViewModel> extends SolrevexFragment<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked lock in componentManager lets other threads see a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Read from FragmentGetContextFix when the wrapper is made; when true, getContext skips the
     * detached check below.
     */
    public boolean contextFixDisabled;


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }


    @Override
    public final Context getContext() {
        // A detached fragment reports no context unless the fix is disabled, in which case the
        // wrapper is returned instead.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    public final void ensureContext() {
        // The wrapper is built once; later calls reuse it, along with the flag read at the same
        // moment.
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = componentContext;
        // On a repeat attach, any existing wrapper must come from this same activity, so a
        // fragment kept alive into a new activity fails here.
        Preconditions.checkState(
                fragmentContextWrapper == null
                || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        ensureContext();
        // The flag is set before the injector runs, so a second attach never injects again.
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
    // Hands the default factory to DefaultViewModelFactories, which returns the factory actually
    // used.
    return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper of its own context, so views inflated here see the
    // Hilt context.
    return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }
}

/*
 * Hilt injection base for a ProgramDetailsFragment subclass, passing the view-binding and
 * view-model type parameters through unchanged; the concrete class must be DetailsVideoFragment
 * because the attach callbacks cast this to it. The first onAttach takes the component from a
 * FragmentComponentManager created once under double-checked locking, casts it to
 * DetailsVideoFragmentInjector and injects the fragment. The context from getContext() and the
 * inflater from onGetLayoutInflater() are FragmentComponentManager wrappers tied to this fragment,
 * and the default ViewModel factory is passed through DefaultViewModelFactories.
 */
package app.episode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ldf.gulli.view.presentation.ui.details.video.details.DetailsVideoFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import app.solrevex.ui.ProgramDetailsFragment;
import app.solrevex.ui.ProgramDetailsViewModel;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltDetailsVideoFragment<VB extends ViewBinding, VM extends ProgramDetailsViewModel> extends ProgramDetailsFragment<VB, VM> implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only by componentManager() for the one-time creation of the manager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Flipped to true before calling the injector, so a second onAttach through either overload
     * skips injection.
     */
    public boolean injected = false;

    public ContextWrapper componentContext;

    public boolean fragmentContextFixDisabled;

    /**
     * Both fields are set from the same base context in one step; once componentContext exists,
     * neither changes again.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking so the manager is created only once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be attached to a different activity.
        ContextWrapper componentContext = this.componentContext;
        // The check runs before initComponentContext, because that call would keep the old wrapper
        // unchanged and a different activity would go unnoticed.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((DetailsVideoFragmentInjector) generatedComponent()).injectDetailsVideoFragment((DetailsVideoFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((DetailsVideoFragmentInjector) generatedComponent()).injectDetailsVideoFragment((DetailsVideoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is built around the inflater the superclass returned, and the clone uses it
        // so views inflated for this fragment reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null once detached unless the flag says the fix is disabled; with the flag set,
        // the cached wrapper is returned even after detach.
        if (super.getContext() == null && !fragmentContextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default ViewModel factory goes through DefaultViewModelFactories, wrapping the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

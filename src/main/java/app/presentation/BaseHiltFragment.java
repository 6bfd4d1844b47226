/*
 * Base fragment that ties a view-binding fragment to a Hilt component. It wraps the host context,
 * creates its component manager lazily and injects itself once. Either onAttach overload builds
 * the context wrapper through ensureContextWrapper. It then fetches the generated component, casts
 * it to NewExperienceInjector and injects this fragment, guarded by the injected flag. getContext
 * and onGetLayoutInflater hand out the wrapped context, so views and callers see the component's
 * context rather than the raw host.
 */
package app.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.gulli.view.presentation.ui.newexperience.NewExperienceFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends ViewModel> extends SolrevexFragment<VB, VM>
        implements GeneratedComponentManagerHolder {

    /**
     * Built once by ensureContextWrapper and reused after that. The activity check in
     * onAttach(Activity) relies on it keeping its first activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context at the moment the wrapper is first built.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    /**
     * Set before the injection call, so a second onAttach call never injects twice.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Computed together with the wrapper, so it stays false until the first call of
            // ensureContextWrapper.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // If the host has no context and the context fix is not disabled, null is returned and no
        // wrapper is built.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models, keeping the superclass factory
        // as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Casting this to NewExperienceFragment requires the concrete subclass to be one, or a
        // ClassCastException is thrown during attach.
        if (!injected) {
            injected = true;
            ((NewExperienceInjector) generatedComponent()).injectNewExperienceFragment((NewExperienceFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapped context, so views inflated by this fragment resolve
        // their context through the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists. The second check inside the lock
        // stops two threads from each creating a manager.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the wrapper before ensureContextWrapper runs, so only a wrapper from an earlier
        // attach is checked against this activity.
        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must belong to the activity being attached
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // On a first attach the wrapper is still null, so the check passes and the wrapper is
        // built here.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NewExperienceInjector) generatedComponent()).injectNewExperienceFragment((NewExperienceFragment) this);
        }
    }
}

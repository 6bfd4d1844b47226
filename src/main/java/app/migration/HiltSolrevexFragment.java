/*
 * Runs Hilt setup for the migration fragment around the normal fragment lifecycle. Both onAttach
 * overloads and getContext go through initHiltContext, which wraps the framework context once and
 * keeps it. The first attach then casts the generated component to MigrationFragmentInjector and
 * injects the fragment, and the injected flag stops any later attach from injecting again.
 * componentManager creates the FragmentComponentManager lazily, and generatedComponent reads
 * through it. Layout inflation and the default ViewModel factory are both routed through Hilt
 * wrappers.
 */
package app.migration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.solrevex.view.presentation.ui.migration.MigrationFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of {@link MigrationFragment}: wraps the fragment context, lazily creates the
 * component manager and injects the fragment once it is attached.
 */
public abstract class HiltSolrevexFragment<VB extends ViewBinding, VM extends ViewModel>
        extends SolrevexFragment<VB, VM> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked read in componentManager sees a fully built manager once
     * another thread has published it.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper hiltContext;
    /**
     * Shared by both onAttach overloads; whichever runs first sets it before injecting, so the
     * other overload skips injection.
     */
    public boolean injected = false;
    /**
     * Only valid after initHiltContext has run; until then it stays false and getContext treats
     * the fix as enabled.
     */
    public boolean contextFixDisabled;

    /**
     * Builds the wrapper only while hiltContext is null, so the context captured at the first
     * attach is kept for the fragment's lifetime.
     */
    public final void initHiltContext() {
        if (hiltContext == null) {
            Context superContext = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(superContext, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment returns null instead of the wrapper cached
        // from an earlier attach; with it disabled, the cached wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initHiltContext();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is handed to Hilt's factory, which builds on it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = hiltContext;
        // The check passes on the first attach, when no wrapper exists yet, or when the wrapper's
        // activity is the one being attached; attaching to a different activity makes checkState
        // fail.
        boolean hiltContextNotSetOrSameContext = contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                hiltContextNotSetOrSameContext,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initHiltContext();
        // The flag is set before calling the injector, so injection is not retried even if the
        // injector throws.
        if (!injected) {
            injected = true;
            ((MigrationFragmentInjector) generatedComponent()).injectMigrationFragment(
                    (MigrationFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Mirrors the Activity overload but skips the same-activity check.
        super.onAttach(context);
        initHiltContext();
        if (!injected) {
            injected = true;
            ((MigrationFragmentInjector) generatedComponent()).injectMigrationFragment(
                    (MigrationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater with this fragment so inflated views get a context tied to it;
        // cloneInContext returns a new inflater and leaves the superclass's one unchanged.
        ContextWrapper fragmentContextWrapper = FragmentComponentManager.createContextWrapper(
                superInflater, this);
        return superInflater.cloneInContext(fragmentContextWrapper);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Fast path without the lock once the manager exists.
        FragmentComponentManager result = cachedComponentManager;
        if (result != null) return result;
        synchronized (componentManagerLock) {
            // Checked again under the lock so two threads racing past the fast path create only
            // one manager.
            if (cachedComponentManager == null) {
                cachedComponentManager = new FragmentComponentManager(this);
            }
            return cachedComponentManager;
        }
    }
}

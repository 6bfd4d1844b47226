/*
 * Supplies Hilt dependency injection to the program-details fragment for audio items. On attach it
 * wraps the host context and lazily builds one FragmentComponentManager. It then asks the
 * generated component, cast to DetailsAudioFragmentInjector, to inject the fragment once.
 * getContext and the layout inflater both hand out wrapped contexts, so lookups made through them
 * reach the fragment's component. Subclasses must be DetailsAudioFragment instances, because
 * injection casts this to that type.
 */
package app.details.audio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ldf.gulli.view.presentation.ui.details.audio.details.DetailsAudioFragment;

import app.solrevex.ui.ProgramDetailsFragment;
import app.solrevex.ui.ProgramDetailsViewModel;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

public abstract class HiltDetailsAudioFragment<VB extends ViewBinding, VM extends ProgramDetailsViewModel>
        extends ProgramDetailsFragment<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContextIfNeeded, and null until the first attach or getContext call
     * reaches that method.
     */
    public ContextWrapper contextWrapper;
    public boolean fragmentGetContextFixDisabled;
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so the two onAttach overloads, which may both run, inject only once.
     */
    public boolean injected = false;

    /**
     * Double-checked locking, with the field volatile, so each fragment gets exactly one
     * FragmentComponentManager and other threads never see a half-built one.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    // Wraps the host context once so the fragment hands out the injecting context.
    public final void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the unwrapped host context at the moment the wrapper is built, and not
            // updated afterwards.
            fragmentGetContextFixDisabled = FragmentGetContextFix
                            .isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, when the host context is null and the flag is clear, null is returned
        // instead of building a wrapper around a null context.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextIfNeeded();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(
            Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        if (!injected) {
            injected = true;
            ((DetailsAudioFragmentInjector) generatedComponent()).injectDetailsAudioFragment(
                    (DetailsAudioFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of itself, so views inflated for this fragment
        // see the injecting context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        inflater,
                        this));
    }

    @Override
    public final void onAttach(
            Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeated attach is allowed only with the activity the existing wrapper resolves to;
        // otherwise checkState throws with the given message.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextIfNeeded();
        if (!injected) {
            injected = true;
            ((DetailsAudioFragmentInjector) generatedComponent()).injectDetailsAudioFragment(
                    (DetailsAudioFragment) this);
        }
    }
}

/*
 * Base for HomeAudioFragment that ties the fragment to a FragmentComponentManager and injects it
 * once on attach. Attaching builds a context wrapper around the host context. It then casts the
 * component returned by componentManager() to HomeAudioInjector and injects this fragment.
 * getContext, onGetLayoutInflater and the default view-model factory all go through that wrapper
 * or manager. The result is that inflated views and default view models use this fragment's
 * component rather than the plain host context.
 */
package app.home.audio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.home2.AgeGatedFragment;
import app.ui.viewholder.ContentViewModel;

import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseHomeAudioFragment<VB extends ViewBinding, VM extends ContentViewModel> extends AgeGatedFragment<VB, VM> implements GeneratedComponentManagerHolder {

    /**
     * Read without the lock in componentManager, so volatile is what lets a thread see a manager
     * that another thread published.
     */
    public volatile FragmentComponentManager componentCache;

    /**
     * Starts false, which makes getContext return null before attach. After that it keeps the
     * value read from the host context on the first wrapper build.
     */
    public boolean isGetContextFixDisabled;

    /**
     * Built on the first attach and then reused. onAttach(Activity) compares its activity with the
     * one now attaching.
     */
    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();

    /**
     * Never reset, so injection runs at most once per instance, even when both onAttach overloads
     * are called.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        // Only the first call with a null wrapper builds it and reads the flag. Later calls keep
        // both values.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            isGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // Ab.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override 
    public final Context getContext() {
        // Before attach the super context is null and the flag is false, so this returns null
        // instead of building a wrapper around a null context.
        if (super.getContext() == null && !isGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override 
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The cast to HomeAudioFragment means only that subclass can attach without a
        // ClassCastException. The component must also implement HomeAudioInjector.
        if (!injected) {
            injected = true;
            ((HomeAudioInjector) generatedComponent()).injectHomeAudioFragment((HomeAudioFragment) this);
        }
    }

    @Override 
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext keeps the inflater's settings but swaps its context for the component
        // wrapper, so views inflated through it see that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // Ab.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // creating a manager.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return componentCache;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is the one attaching now. Otherwise it fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((HomeAudioInjector) generatedComponent()).injectHomeAudioFragment((HomeAudioFragment) this);
        }
    }
}

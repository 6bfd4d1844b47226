/*
 * Connects a fragment to Hilt injection. A FragmentComponentManager, built lazily, supplies the
 * component. On first attach, that component is cast to HomeProfileInjector and injects this
 * instance as a HomeProfileConnectedFragment. getContext and onGetLayoutInflater both hand out
 * contexts wrapped by that manager, and the contextWrapper field is built once by
 * initContextWrapper. The injected flag limits injection to one time, even when both onAttach
 * overloads run.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.home2.AgeGatedFragment;
import app.ui.viewholder.ContentViewModel;

import com.ldf.gulli.view.presentation.ui.common.base.Configuration;
import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class BaseProfileFragment<VB extends ViewBinding, VM extends ContentViewModel> extends AgeGatedFragment<VB, VM>
        implements GeneratedComponentManagerHolder {

    /**
     * When false, getContext returns null once the host context is gone. When true, getContext
     * returns the wrapper kept from the first attach.
     */
    public boolean contextFixDisabled;
    /**
     * Stops the second onAttach overload, or a later reattach, from injecting again.
     */
    public boolean injected;
    public ContextWrapper contextWrapper;
    public final Object lock = new Object();
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the component implements HomeProfileInjector. The
            // next line throws it unless this instance is a HomeProfileConnectedFragment.
            HomeProfileInjector injector = (HomeProfileInjector) generatedComponent();
            HomeProfileConnectedFragment fragment = (HomeProfileConnectedFragment) this;
            injector.injectHomeProfileConnectedFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once the manager is set. The second check inside the
        // lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        // Builds the wrapper only once, so later attaches keep the first wrapper; this is why
        // onAttach(Activity) checks that the activity is unchanged.
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Fails if a wrapper already exists for a different activity, which happens when an
        // instance outlives its activity and is attached again.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            HomeProfileInjector injector = (HomeProfileInjector) generatedComponent();
            HomeProfileConnectedFragment fragment = (HomeProfileConnectedFragment) this;
            injector.injectHomeProfileConnectedFragment(fragment);
        }
    }
}

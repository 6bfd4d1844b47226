/*
 * Gives EditProfileFragment its Hilt wiring on top of SolrevexFragment: a lazily built component
 * manager, a context wrapper through which that component is reached, and injection that runs on
 * first attach. Both onAttach overloads create the wrapper and then cast the component to
 * EditProfileFragmentInjector. getContext, the inflater and the view-model factory rely on that
 * wrapper or component.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Hilt base class of {@link EditProfileFragment}. */
public abstract class InjectableEditProfileFragment<VB extends ViewBinding, VM extends ViewModel> extends SolrevexFragment<VB, VM> implements GeneratedComponentManagerHolder {
    public FragmentContextWrapper contextWrapper;
    /**
     * getContext reads this; when it is true, the wrapper is still returned after the host context
     * is gone.
     */
    public boolean fragmentGetContextFixDisabled;
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock;
    /**
     * This is set before the inject call, so the second onAttach overload or a later reattach does
     * not inject again.
     */
    public boolean injected;

    public InjectableEditProfileFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void ensureContextWrapper() {
        if(this.contextWrapper == null) {
            // The wrapper is created only while it is null, so the first attached context stays
            // wrapped for the fragment's lifetime.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if(this.componentManagerCache == null) {
            synchronized(this.componentLock) {
                // The second check inside the lock stops two racing callers from each building a
                // manager, and the volatile field makes the finished manager visible.
                if(this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Like a detached fragment, this returns null unless the fix is disabled.
        if(super.getContext() == null && !this.fragmentGetContextFixDisabled) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View-model creation is routed through Hilt's fragment factory, with the base factory
        // kept as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This passes only if no wrapper exists yet or the existing one belongs to this activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((EditProfileFragmentInjector)this.generatedComponent()).injectEditProfileFragment(((EditProfileFragment)this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if(!this.injected) {
            this.injected = true;
            ((EditProfileFragmentInjector)this.generatedComponent()).injectEditProfileFragment(((EditProfileFragment)this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper around the inflater, so inflated views can find this
        // fragment's component.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

/*
 * Connects an avatars block-list fragment to Dagger Hilt injection. When the fragment attaches,
 * initContextWrapper wraps the host context in a FragmentContextWrapper. On the first attach only,
 * the component from a lazily built FragmentComponentManager is cast to AvatarsFragmentInjector
 * and injects the concrete AvatarsFragment. getContext and onGetLayoutInflater hand out contexts
 * tied to this fragment, so inflated views and lookups resolve through its component, and
 * getDefaultViewModelProviderFactory wraps the parent's factory with Hilt's. Both onAttach
 * overloads share the wrapper, the injected flag and the cached manager, and the Activity overload
 * also requires any reattach to reach the same activity.
 */
package app.avatars;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;


import com.ldf.gulli.view.presentation.ui.avatars.AvatarsFragment;
import com.ldf.gulli.view.presentation.ui.common.base.Configuration;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import app.ui.viewholder.BlockListFragment;
import app.ui.viewholder.ContentViewModel;

public abstract class AvatarsFragmentBase<VB extends ViewBinding, VM extends ContentViewModel> extends BlockListFragment<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Built on first need and then kept, so every later getContext returns this same wrapper.
   */
  public FragmentContextWrapper contextWrapper;

  /**
   * Read from the base context when the wrapper is built; when true, getContext still returns the
   * wrapper after the base context is gone.
   */
  public boolean getContextFixDisabled;

  /**
   * Volatile so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  public volatile FragmentComponentManager componentManagerCache;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so the other onAttach overload, or any later attach, skips injection.
   */
  public boolean injected = false;

  @Override
  public final Context getContext() {
    // A detached fragment has no context unless the context fix is disabled.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((AvatarsFragmentInjector)generatedComponent()).injectAvatarsFragment(((AvatarsFragment)this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final FragmentContextWrapper contextWrapper = this.contextWrapper;
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((AvatarsFragmentInjector)generatedComponent()).injectAvatarsFragment(((AvatarsFragment)this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

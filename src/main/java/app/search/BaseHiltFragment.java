/*
 * Adds Hilt injection to a SearchFragment. Attaching builds a component-aware ContextWrapper once
 * and injects the fragment through a lazily built FragmentComponentManager. getContext and the
 * cloned layout inflater both hand out that wrapper instead of the host context. An injected flag
 * limits injection to once per instance.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ldf.gulli.view.presentation.ui.search.SearchFragment;
import app.ui.viewholder.BlockListFragment;
import app.ui.viewholder.ContentViewModel;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;

/**
 * Base fragment with Hilt injection for SearchFragment.
 */
public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends ContentViewModel>
    extends BlockListFragment<VB, VM>
    implements GeneratedComponentManagerHolder {

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both attach overloads can run for one attach, so this flag stops a second injection; the
    // cast throws ClassCastException unless this instance is a SearchFragment.
    if (!injected) {
      injected = true;
      ((SearchFragmentInjector) generatedComponent()).injectSearchFragment((SearchFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper already exists for a different activity, that
    // is, when a kept instance is attached to a new host.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained."
    );
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SearchFragmentInjector) generatedComponent()).injectSearchFragment((SearchFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // With the fix active, a null host context, for example after detach, yields null; with the
    // fix disabled the cached wrapper is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    //noinspection ConstantConditions
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses ContextWrapper, so inflated views get that context and not
    // the bare host context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this)
    );
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // The flag is read only here, together with building the wrapper, and stays false until
      // then.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // manager, and the second check under the lock stops two threads from each creating one.
    if (componentCache == null) {
      synchronized (componentLock) {
        if (componentCache == null) {
          componentCache = new FragmentComponentManager(this);
        }
      }
    }
    return componentCache;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        /* owner= */ this,
        /* defaultFactory= */ super.getDefaultViewModelProviderFactory());
  }

  public ContextWrapper contextWrapper;
  public boolean contextFixDisabled;

  public volatile FragmentComponentManager componentCache;
  public final Object componentLock = new Object();

  public boolean injected = false;

}

/*
 * Hooks the program-list fragment into Dagger Hilt. On attach, the host context is wrapped once
 * through FragmentComponentManager.createContextWrapper. On the first attach only, the fragment
 * component, taken from a manager built lazily under a lock, is cast to ProgramListInjector and
 * injects the concrete ProgramListFragment. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater around a fragment-bound wrapper, so views and dependency
 * lookups go through this fragment's component. The wrapper, the injected flag and the manager
 * cache are shared by both onAttach overloads.
 */
package programlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.gulli.view.presentation.ui.programlist.ProgramListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ProgramListFragmentBase<VB extends ViewBinding, VM extends ViewModel> extends SolrevexFragment<VB, VM> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean getContextFixDisabled;

  public volatile FragmentComponentManager componentManagerCache;

  public final Object componentManagerLock = new Object();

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
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only once, with the context present at the first wrapping.
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ProgramListInjector)generatedComponent()).injectProgramListFragment(((ProgramListFragment)this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists; the second, inside the lock, stops
    // two threads from each building one.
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
    final ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper from an earlier attach must resolve to this same activity, or checkState throws;
    // the first attach passes because the wrapper is still null.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ProgramListInjector)generatedComponent()).injectProgramListFragment(((ProgramListFragment)this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory, given the parent's default factory to delegate to for view models
    // Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Hilt base fragment that wraps its context in a component-aware wrapper, builds its component
 * manager lazily and injects itself as a HomeGameFragment on its first attach. Both onAttach
 * overloads create the wrapper before injecting, so the injection always runs with a wrapper in
 * place. The injected flag stops a later attach from injecting again. getContext and the layout
 * inflater both hand out the wrapped context, and the default view-model factory is routed through
 * Hilt's fragment factory.
 */
package view.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.home2.AgeGatedFragment;
import app.ui.viewholder.ContentViewModel;

import com.ldf.gulli.view.presentation.ui.home.game.HomeGameFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

/**
 * Base fragment that sets up Hilt injection and the context wrapper for {@link HomeGameFragment}.
 *
 */
public abstract class BaseHiltFragment<VB extends ViewBinding, VM extends ContentViewModel> extends AgeGatedFragment<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation in componentManager gives other threads a fully built
   * manager.
   */
  public volatile FragmentComponentManager componentManagerInstance;

  // Guards the lazy creation of the component manager.
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ContextWrapper contextWrapper;

  public boolean isGetContextFixDisabled;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a component-aware wrapper gives views inflated through it the
    // wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The earlier wrapper must belong to this same activity, or checkState throws; a reattach to a
    // new activity is refused.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Built only once, so later attaches keep the first wrapper. This is why onAttach compares
      // the activities.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the call, so if the injection throws, a later attach does not retry
      // it.
      injected = true;
      ((HomeGameInjector) generatedComponent()).injectHomeGameFragment((HomeGameFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // While detached, the wrapper is only returned when the get-context fix is disabled.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = new FragmentComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }
}

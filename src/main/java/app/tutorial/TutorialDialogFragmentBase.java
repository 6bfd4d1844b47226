/*
 * Gives a DialogFragment Hilt support. A lazily created FragmentComponentManager supplies the
 * generated component. Attaching builds a context wrapper and injects the fragment once, and
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt. Control
 * runs from onAttach to initHiltContext, then to injectIfNeeded, which calls generatedComponent
 * and so componentManager, so the manager exists by the time injection needs it. injectIfNeeded,
 * getContext and both onAttach overloads stay non-final so that subclasses can override them.
 */
package app.tutorial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class TutorialDialogFragmentBase extends DialogFragment
    implements GeneratedComponentManagerHolder {

  // Hilt fragment support including ViewModel factories
  public FragmentContextWrapper hiltContext;
  /**
   * Read once when the wrapper is built; true lets getContext return the wrapper after detachment
   * instead of null.
   */
  public boolean contextFixDisabled;
  /**
   * Volatile so the unlocked first check in componentManager only sees a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Set before injecting, so the two onAttach overloads together inject once, and a throwing
   * injector is not retried.
   */
  public boolean injected = false;

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      TutorialDialogFragmentInjector injector = (TutorialDialogFragmentInjector) generatedComponent();
      // Assumes the concrete class is a TutorialDialogFragment; a subclass that is not one, and
      // keeps this method, fails with ClassCastException.
      TutorialDialogFragment fragment = (TutorialDialogFragment) this;
      injector.injectTutorialDialogFragment(fragment);
    }
  }

  // Returns the generated component.
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initHiltContext();
    return hiltContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory with Hilt's fragment factory, which takes the parent
    // factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initHiltContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the parent's inflater into a new Hilt wrapper, so inflated views get the
    // Hilt fragment wrapper as their context.
    return original.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(original, this));
  }

  public final void initHiltContext() {
    if (hiltContext == null) {
      Context baseContext = super.getContext();
      // The raw context is read through super, because the overridden getContext calls this method
      // and would otherwise recurse.
      hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must resolve to the same activity; attaching to a different one makes
    // checkState throw IllegalStateException.
    Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initHiltContext();
    injectIfNeeded();
  }
}

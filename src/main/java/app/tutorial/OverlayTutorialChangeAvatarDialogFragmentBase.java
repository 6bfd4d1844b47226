/*
 * Adds a second Hilt setup on top of TutorialDialogFragment for the avatar tutorial fragment.
 * Attaching builds a Hilt fragment context wrapper, then injects the fragment once through an
 * OverlayTutorialChangeAvatarInjector obtained from generatedComponent(). getContext and the
 * layout inflater both hand out Hilt wrappers instead of the raw host context.
 */
package app.tutorial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.Preconditions;

public abstract class OverlayTutorialChangeAvatarDialogFragmentBase
    extends TutorialDialogFragment {

  // Hilt fragment field
  public FragmentContextWrapper hiltContext2;

  /**
   * Read when the wrapper is built; when true, getContext keeps returning the wrapper even after
   * the base context has gone null.
   */
  public boolean contextFixDisabled2;

  /**
   * Shared by both onAttach overloads, so attaching through both still injects only once.
   */
  public boolean injected2 = false;
  
  @Override
  public final void injectIfNeeded() {
    if (!injected2) {
      // The flag is set before injecting, so if the injector throws, later attaches do not retry.
      injected2 = true;
      OverlayTutorialChangeAvatarInjector injector = (OverlayTutorialChangeAvatarInjector) generatedComponent();
      // Every concrete subclass must be a TutorialAvatarFragment; any other subclass fails here
      // with ClassCastException on its first attach.
      TutorialAvatarFragment fragment = (TutorialAvatarFragment) this;
      injector.injectOverlayTutorialChangeAvatarDialogFragment(fragment);
    }
  }
  
  public final void initHiltContext2() {
    // Built once, and later calls keep the first wrapper.
    if (hiltContext2 == null) {
      Context baseContext = super.getContext();
      // Reads the raw context through super, because the overridden getContext calls back into
      // this method and would recurse.
      hiltContext2 = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      contextFixDisabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only while detached with the context fix enabled; otherwise it lazily builds
    // the wrapper and returns it.
    if (super.getContext() == null && !contextFixDisabled2) {
      return null;
    }
    initHiltContext2();
    return hiltContext2;
  }
  
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initHiltContext2();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the parent's inflater in a fresh Hilt wrapper on each call, so views inflated by this
    // fragment get the Hilt fragment wrapper as their context.
    return original.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(original, this));
  }
  
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a re-attach to a different activity: an existing wrapper must resolve to this same
    // activity, or checkState throws IllegalStateException.
    Preconditions.checkState(hiltContext2 == null || FragmentComponentManager.findActivity(hiltContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initHiltContext2();
    injectIfNeeded();
  }
}

/*
 * Adds Hilt injection to a bottom-sheet dialog. On attach it wraps the host context, then injects
 * the concrete ChangePasswordBottomSheet once through the generated component. componentManager
 * lazily builds the FragmentComponentManager that generatedComponent delegates to. getContext,
 * onGetLayoutInflater and the view-model factory all route through the wrapped context or
 * component, so views and view models resolve through the fragment's component.
 */
package app.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ChangePasswordBottomSheetBase<VB extends ViewBinding> extends SolrevexBottomSheetDialog<VB> implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the double-checked locking in componentManager sees a fully built manager without
    * taking the lock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public FragmentContextWrapper contextWrapper;
   public boolean fragmentContextFixDisabled;
   /**
    * Guards injection so that when both onAttach overloads run for one attach, the sheet is
    * injected only once.
    */
   public boolean injected = false;

   public final void initContext() {
      // The wrapper is built only on the first call, and later calls keep it.
      if (this.contextWrapper == null) {
         this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final Context getContext() {
      // While detached this returns null, as the base Fragment does, unless the context fix is
      // disabled. Otherwise initContext runs and the wrapper is returned.
      if (super.getContext() == null && !this.fragmentContextFixDisabled) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that view models are created through the fragment's Hilt
      // component.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         ((PasswordSheetInjector)this.generatedComponent()).injectChangePasswordBottomSheet((ChangePasswordBottomSheet)this);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflaterClone = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto the wrapped context so that inflated views see the Hilt-aware
      // context.
      return inflaterClone.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflaterClone, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The null check runs outside and again inside the lock, so only one manager is ever created
      // even under concurrent first calls.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper wrapper = this.contextWrapper;
      // Fails if the sheet is reattached to a different activity, because the cached wrapper
      // belongs to the first one.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         ((PasswordSheetInjector)this.generatedComponent()).injectChangePasswordBottomSheet((ChangePasswordBottomSheet)this);
      }

   }
}

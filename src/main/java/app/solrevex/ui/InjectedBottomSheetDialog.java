/*
 * Base for bottom sheet dialogs that take injected members from Hilt. On first attach it wraps the
 * context, checks that the fragment is not reattached to another activity, and injects the sheet
 * once through a lazily created component manager. getContext and the layout inflater hand out the
 * wrapped context, and the view model factory goes through Hilt's fragment factory.
 */
package app.solrevex.ui;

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
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedBottomSheetDialog<VB extends ViewBinding> extends SolrevexBottomSheetDialog<VB> implements GeneratedComponentManagerHolder
{

    /**
     * Created once on first attach and reused afterwards, which lets the attach check detect a
     * different activity.
     */
    public ContextWrapper contextWrapper;
    public boolean contextWrapperDisabled;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Guards against a second injection when both onAttach overloads run or the fragment attaches
     * again.
     */
    public boolean injected;

    public InjectedBottomSheetDialog() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * A wrapper left from an earlier attach must belong to this same activity, otherwise
     * checkState throws IllegalStateException.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DetailsInfoBottomSheetInjector)this.generatedComponent()).injectDetailsInfoBottomSheet((DetailsInfoBottomSheet)this);
        }
    }

    /**
     * Only the first call builds the wrapper and reads the context fix flag; later calls keep
     * both.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Returns null before attach, unless the context fix is disabled, in which case the wrapper is
     * built or reused and returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextWrapperDisabled) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Clones the inflater with a Hilt wrapper so that views inflated here see the component
     * context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, so exactly
     * one manager is created.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Same injection path as the Activity overload, without the reattach check.
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DetailsInfoBottomSheetInjector)this.generatedComponent()).injectDetailsInfoBottomSheet((DetailsInfoBottomSheet)this);
        }
    }
}

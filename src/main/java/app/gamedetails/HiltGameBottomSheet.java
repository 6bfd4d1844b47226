package app.gamedetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;

import xb.o_2;

/**
 * Wraps the fragment context and injects GameDetailsBottomSheet once, on whichever attach runs
 * first.
 */
public abstract class HiltGameBottomSheet<VB extends l1.a_2> extends SolrevexBottomSheetDialog<VB> implements Ab.c_2 {
    public o_2 contextWrapper;
    public volatile xb.i_2 componentManager;
    public boolean contextFixDisabled;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and the flag read with it.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new o_2(super.getContext(), this);
            this.contextFixDisabled = tb.b_2.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null unless the context fix is disabled, in which case
        // a wrapper is still built.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wb.d_2.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper so views inflated here see the wrapped context.
        return onGetLayoutInflater.cloneInContext(new o_2(onGetLayoutInflater, this));
    }

    @Override
    public final xb.i_2 componentManager() {
        // Double-checked locking: the volatile field publishes the built manager to other threads,
        // and the lock ensures it is built only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new xb.i_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a failed injection is never retried; the cast
        // requires every instance to be a GameDetailsBottomSheet.
        this.injected = true;
        ((GameDetailsInjector) generatedComponent()).injectGameDetailsBottomSheet((GameDetailsBottomSheet) this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        o_2 fragmentContextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity, since the wrapper keeps the first one.
        Ab.d_2.checkState(fragmentContextWrapper == null || xb.i_2.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads share the injected flag, so injection happens only once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((GameDetailsInjector) generatedComponent()).injectGameDetailsBottomSheet((GameDetailsBottomSheet) this);
    }
}

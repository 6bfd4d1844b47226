package app.parental.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment;

/**
 * Only ParentalRootFragment may extend this, because onAttach casts this to ParentalRootFragment
 * and any other subclass throws ClassCastException.
 */
public abstract class HiltSolrevexFragment<VB extends l1.a_2, VM extends ViewModel> extends SolrevexFragment<VB, VM> implements Ab.c_2 {
    public boolean contextFixDisabled;
    public boolean injected = false;
    public volatile xb.i_2 componentManagerCache;
    public final Object componentLock = new Object();
    public xb.o_2 hiltContext;

    /**
     * Builds the wrapper and reads the flag only on the first call; later calls, even after
     * reattach, keep both.
     */
    public final void initContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new xb.o_2(super.getContext(), this);
            this.contextFixDisabled = tb.b_2.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless the fix is disabled; then it builds or
        // returns the wrapper.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wb.d_2.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The injected flag makes injection happen once, whichever onAttach overload runs first.
        if (!this.injected) {
            this.injected = true;
            ((ParentalRootFragmentInjector) generatedComponent()).injectParentalRootFragment((ParentalRootFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every call wraps a new cloned inflater; nothing is cached.
        return onGetLayoutInflater.cloneInContext(new xb.o_2(onGetLayoutInflater, this));
    }

    @Override
    public final xb.i_2 componentManager() {
        // Double-checked locking. The volatile field lets later calls skip the lock once the
        // manager exists.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new xb.i_2(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        xb.o_2 fragmentContextWrapper = this.hiltContext;
        boolean z = true;
        // The check passes when no wrapper exists yet or the wrapper's activity is this activity;
        // any other activity fails.
        if (fragmentContextWrapper != null && xb.i_2.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        Ab.d_2.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check so a first attach sees a null wrapper and passes.
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((ParentalRootFragmentInjector) generatedComponent()).injectParentalRootFragment((ParentalRootFragment) this);
        }
    }
}

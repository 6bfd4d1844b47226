package app.parental.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;

/**
 * Only RateAppBottomSheet may extend this, because onAttach casts this to RateAppBottomSheet.
 */
public abstract class HiltSolrevexBottomSheet<VB extends l1.a_2> extends SolrevexBottomSheetDialog<VB> implements Ab.c_2 {
    public boolean contextFixDisabled;
    public boolean injected = false;
    public volatile xb.i_2 componentManagerCache;
    public final Object componentLock = new Object();
    public xb.o_2 hiltContext;

    /**
     * Builds the wrapper and reads the flag on the first call only; reattaching does not refresh
     * them.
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
        // Returns null when there is no host context, unless the fix is disabled.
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
        // The injected flag keeps injection to one call across both onAttach overloads.
        if (!this.injected) {
            this.injected = true;
            ((RateAppBottomSheetInjector) generatedComponent()).injectRateAppBottomSheet((RateAppBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new cloned inflater is wrapped on every call.
        return onGetLayoutInflater.cloneInContext(new xb.o_2(onGetLayoutInflater, this));
    }

    @Override
    public final xb.i_2 componentManager() {
        // Double-checked locking on componentLock. The volatile read skips the lock after the
        // first creation.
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
        // A null wrapper, meaning a first attach, always passes. An existing wrapper must belong
        // to this activity.
        if (fragmentContextWrapper != null && xb.i_2.findActivity(fragmentContextWrapper) != activity) {
            z = false;
        }
        Ab.d_2.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Follows the check, so the wrapper is only created after the first attach has passed it.
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((RateAppBottomSheetInjector) generatedComponent()).injectRateAppBottomSheet((RateAppBottomSheet) this);
        }
    }
}

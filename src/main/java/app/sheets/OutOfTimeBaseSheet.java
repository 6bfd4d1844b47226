package app.sheets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;

/**
 * Injection base for OutOfTimeBottomSheet; both attach paths cast this to that type, so no other
 * subclass may extend it.
 */
public abstract class OutOfTimeBaseSheet<VB extends l1.a_2> extends SolrevexBottomSheetDialog<VB> implements Ab.c_2 {
    public xb.o_2 contextWrapper;
    public boolean contextFixDisabled;
    public volatile xb.i_2 componentManager;

    public boolean injected = false;

    public final Object componentManagerLock = new Object();

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new xb.o_2(super.getContext(), this);
            contextFixDisabled = tb.b_2.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Detached returns null unless contextFixDisabled; otherwise the cached contextWrapper,
        // built on first use.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wb.d_2.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The injected flag keeps injection to one call when this and onAttach(Activity) both run
        // for one attach.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((OutOfTimeBottomSheetInjector) generatedComponent()).injectOutOfTimeBottomSheet((OutOfTimeBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context built from this inflater and this sheet.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new xb.o_2(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final xb.i_2 componentManager() {
        // The volatile field lets the unlocked read see a fully built manager, so only one is
        // made.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new xb.i_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        xb.o_2 fragmentContextWrapper = contextWrapper;
        // Fails when contextWrapper already resolves to a different activity, as for a retained
        // sheet.
        Ab.d_2.checkState(fragmentContextWrapper == null || xb.i_2.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        ((OutOfTimeBottomSheetInjector) generatedComponent()).injectOutOfTimeBottomSheet((OutOfTimeBottomSheet) this);
    }
}

/*
 * Adds Hilt field injection to a SolrevexBottomSheetDialog. It lazily builds one
 * FragmentComponentManager, serves a context and layout inflater wrapped around it, and on the
 * first onAttach casts the generated component to DeleteDownloadSheetInjector and injects this as
 * a DeleteDownloadBottomSheet. Because of that cast, the concrete subclass must be a
 * DeleteDownloadBottomSheet, or attach throws ClassCastException. ViewModels from the default
 * factory are routed through Hilt's fragment factory.
 */
package app.download.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;
import com.ldf.gulli.view.presentation.ui.download.DeleteDownloadBottomSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.viewbinding.ViewBinding;

public abstract class HiltBottomSheetDialog<VB extends ViewBinding> extends SolrevexBottomSheetDialog<VB> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public ContextWrapper contextWrapper;

    /**
     * Read once, when the wrapper is first built; until then it stays false.
     */
    public boolean contextWrapperFixDisabled;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so whichever onAttach overload runs first injects and the other skips.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the field is unset, and the second check inside it means
        // concurrent first callers create just one manager.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the base context; later attaches reuse it, which is why
            // onAttach(Activity) checks that the activity still matches.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the fix was disabled when the wrapper was
        // built; in that case the cached wrapper is returned instead. If no wrapper was ever
        // built, the flag is still false and null results.
        if (super.getContext() == null && !contextWrapperFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the framework inflater into a context wrapper so views inflated for this sheet
        // can reach the fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DeleteDownloadSheetInjector) generatedComponent())
                    .injectDeleteDownloadBottomSheet((DeleteDownloadBottomSheet)this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails fast if a wrapper already exists for a different activity, which happens when an
        // instance is reattached to a new activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DeleteDownloadSheetInjector) generatedComponent())
                    .injectDeleteDownloadBottomSheet((DeleteDownloadBottomSheet)this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

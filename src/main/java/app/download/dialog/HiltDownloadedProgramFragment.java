/*
 * Adds Hilt field injection to a BaseDownloadFragment. One FragmentComponentManager is created
 * lazily and backs a wrapped context and a cloned layout inflater. The first onAttach casts the
 * generated component to DownloadedProgramFragmentInjector and injects this as a
 * DownloadedProgramFragment, so any other concrete subclass fails there with ClassCastException.
 */
package app.download.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ldf.gulli.view.presentation.ui.download.DownloadedProgramFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.ui.viewholder.BaseDownloadFragment;
import app.ui.viewholder.DownloadViewModel;

import androidx.viewbinding.ViewBinding;

public abstract class HiltDownloadedProgramFragment<VB extends ViewBinding, VM extends DownloadViewModel> extends BaseDownloadFragment<VB, VM> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so other threads passing the first null check in componentManager see the completed
     * manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public ContextWrapper contextWrapper;

    public boolean contextWrapperFixDisabled;

    public final Object componentLock = new Object();

    /**
     * Guards the single injection shared by both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: after the first call, readers return without synchronizing on
        // componentLock.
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
            // The fix flag is captured together with the wrapper and never refreshed.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A null base context yields null unless the flag captured with the wrapper disabled the
        // fix; with no wrapper yet, the flag is false, so null results.
        if (super.getContext() == null && !contextWrapperFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapper, so views inflated by this fragment
        // resolve dependencies through its component.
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
            ((DownloadedProgramFragmentInjector) generatedComponent())
                    .injectDownloadedProgramFragment((DownloadedProgramFragment)this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The check passes on the first attach (no wrapper yet) or a reattach to the same
        // activity; any other activity raises IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DownloadedProgramFragmentInjector) generatedComponent())
                    .injectDownloadedProgramFragment((DownloadedProgramFragment)this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the default factory, wrapped by DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

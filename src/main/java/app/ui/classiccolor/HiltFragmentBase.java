package app.ui.classiccolor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import hiltinternal.GeneratedComponentOwner;
import hiltinternal.HiltPreconditions;

import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;
import com.ldf.gulli.view.presentation.ui.personalization.chooseclassiccolor.ChooseClassicColorFragment;

import hiltcontext.FragmentContextFixUtil;

import hiltviewmodel.FragmentFactoryProvider;

import hiltfragment.ComponentManager;
import hiltfragment.FragmentContextWrapper;

/**
 * Extended fragment class with Hilt integration.
 */
public abstract class HiltFragmentBase<VB extends ViewBinding, VM extends ViewModel>
        extends SolrevexFragment<VB, VM> implements GeneratedComponentOwner {
    /**
     * The context wrapper for this fragment, created on first use.
     */
    public FragmentContextWrapper contextWrapper;

    /**
     * A boolean indicating we disabled a {@link #getContext()} fix fallback.
     */
    public boolean contextFixDisabled;

    /**
     * The component manager for generating components scoped to this fragment.
     */
    public volatile ComponentManager componentManagerInstance;

    /**
     * The lock for creating the component manager.
     */
    public final Object componentLock = new Object();

    /** Flag for whether the fragment has been injected. */
    public boolean injected = false;

    /**
     * Builds the wrapper only once. Later attaches keep the first wrapper and the first reading of
     * the fix-disabled flag.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context fragmentBase = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(fragmentBase, this);
            contextFixDisabled = FragmentContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());

        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking. The volatile field means a non-null read sees a fully built
        // manager, and the lock stops two threads from each creating one.
        if (componentManagerInstance == null) {
            synchronized ((componentLock)) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new ComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, the base context is null and null is returned. With the fix disabled,
        // the call falls through and hands out the wrapper instead.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated by this fragment see a FragmentContextWrapper tied
        // to it.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity. Injection ran
        // only on the first attach, so its objects came from that activity.
        HiltPreconditions.checkState(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        // The flag keeps injection to a single run, since both onAttach overloads may run during
        // one attach.
        if (!injected) {
            injected = true;
            ((ClassicColorFragmentInjector) generatedComponent()).injectChooseClassicColorFragment((ChooseClassicColorFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ClassicColorFragmentInjector) generatedComponent()).injectChooseClassicColorFragment((ChooseClassicColorFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory rather than replacing it, so the default is still passed
        // along.
        return FragmentFactoryProvider.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

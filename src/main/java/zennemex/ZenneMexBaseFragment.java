/*
 * Gives a fragment Hilt injection. It provides a context wrapper tied to the fragment's component,
 * a component manager built on first use, and one injection into ZenneMexFragment when the
 * fragment first attaches. Both onAttach overloads make the wrapper before injecting, so
 * getContext and the layout inflater hand out the wrapped context. The Activity overload also
 * rejects an attach to a different activity once a wrapper exists.
 */
package zennemex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.presentation.ui.zennemex.ZenneMexFragment;
import zennemex.navigation.ZenneMexInjector;
import com.ldf.solrevex.view.presentation.ui.common.base.SolrevexFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for ZenneMexFragment. It wraps the context, creates the component manager lazily and
 * injects once on attach. Only ZenneMexFragment may extend it, because onAttach casts this to that
 * type.
 */
public abstract class ZenneMexBaseFragment<VB extends ViewBinding, VM extends ViewModel> extends SolrevexFragment<VB, VM> implements GeneratedComponentManagerHolder {
    public FragmentContextWrapper componentContext;
    public final Object componentLock;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully published instance; the
     * lock is only taken while it is still null.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    /**
     * Read once, together with the wrapper, from the first base context; getContext uses it to
     * decide what to return when detached.
     */
    public boolean disableContextFix;
    /**
     * Set before the injection call, so injection runs at most once per instance even when both
     * attach overloads run.
     */
    public boolean injected;

    public ZenneMexBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper and reads the flag only while no wrapper exists; later attaches keep the
     * first wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no base context, null is returned unless the flag is set; then the stored wrapper
        // is returned, or built if none exists.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models with injected constructors can be
        // created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ZenneMexInjector) generatedComponent()).injectZenneMexFragment((ZenneMexFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper built around the inflater, so they reach the
        // fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws with this message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ZenneMexInjector) generatedComponent()).injectZenneMexFragment((ZenneMexFragment) this);
    }
}

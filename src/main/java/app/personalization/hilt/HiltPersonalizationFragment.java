/*
 * Hilt base for the personalization screen: it supplies a fragment-scoped context wrapper, builds
 * its dependency component lazily, and injects the fragment on attach. Each onAttach overload
 * creates the wrapper through initContextWrapper, then casts the generated component to
 * PersonalizationFragmentInjector and injects this instance, which must be a
 * PersonalizationFragment. getContext returns the same wrapper, while the layout inflater gets a
 * fresh one, and the default ViewModel factory is passed through Hilt's fragment factory.
 */
package app.personalization.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ldf.gulli.view.presentation.ui.common.base.Configuration;
import com.ldf.gulli.view.presentation.ui.personalization.PersonalizationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.ui.viewholder.BlockListFragment;
import app.ui.viewholder.ContentViewModel;

import androidx.viewbinding.ViewBinding;

public abstract class HiltPersonalizationFragment<VB extends ViewBinding, VM extends ContentViewModel> extends BlockListFragment<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked first check in componentManager() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public FragmentContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is first made; when true, getContext still
     * returns the wrapper after the host context is gone.
     */
    public boolean fragmentContextFixDisabled;
    /**
     * Shared by both onAttach overloads, so injection runs at most once per instance, even across
     * re-attaches.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper only once; later calls keep the first wrapper and flag even if the host
     * context changes.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is null, and the inner
        // check stops two threads from each creating one.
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
    public final Context getContext() {
        // With no host context this returns null unless the fix is disabled; after detach with the
        // flag false, callers get null rather than the old wrapper.
        if (super.getContext() == null && !this.fragmentContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Re-attaching to a different activity fails here, since the existing wrapper is tied to
        // the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The cast to PersonalizationFragment throws ClassCastException for any other subclass.
        if (!this.injected) {
            this.injected = true;
            ((PersonalizationFragmentInjector) generatedComponent()).injectPersonalizationFragment((PersonalizationFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((PersonalizationFragmentInjector) generatedComponent()).injectPersonalizationFragment((PersonalizationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a new wrapper, so views inflated for this fragment see the Hilt
        // context.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply ViewModels, with the superclass factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager, then its component.
        return componentManager().generatedComponent();
    }
}

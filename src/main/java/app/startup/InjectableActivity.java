/*
 * Sets up MainActivity's Hilt wiring. The base SolrevexActivity receives
 * ActivityOnboardingInflater.INSTANCE, and a listener is registered that runs once a context is
 * available. The activity component manager is built lazily, and a saved-state handle holder is
 * fetched in onCreate and cleared in onDestroy.
 */
package app.startup;

import app.browser.MainActivityContextListener;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ldf.gulli.view.presentation.ui.MainActivity;
import com.ldf.gulli.view.databinding.ActivityOnboardingBinding;
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base class of {@link MainActivity}: owns the activity component manager
 * and the saved state handle holder.
 */
public abstract class InjectableActivity extends SolrevexActivity<ActivityOnboardingBinding> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected;

    public InjectableActivity() {
        super(ActivityOnboardingInflater.INSTANCE);
        componentLock = new Object();
        injected = false;
        // The listener is handed this object cast to MainActivity, so any subclass that is not a
        // MainActivity throws ClassCastException here.
        this.addOnContextAvailableListener(new MainActivityContextListener((MainActivity)this, 2));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field: after the first build, later calls return
        // the cached manager without taking the lock.
        if (componentManagerCache == null) {
            ActivityComponentManager temp;
            synchronized(componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new ActivityComponentManager(this);
                }

                temp = componentManagerCache;
            }

            return temp;
        } else {
            return componentManagerCache;
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so Hilt can supply view models for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only under a Hilt-generated application; otherwise
        // savedStateHandleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder is given this activity's default view-model creation extras.
            if (holder.isInvalid()) {
                holder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}

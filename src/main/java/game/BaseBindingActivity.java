/*
 * Supplies the game activity's view binding and its Hilt plumbing. It builds the component manager
 * lazily and runs injection once, from the context-available listener. It also provides Hilt's
 * view-model factory and a saved-state holder, which gets its extras in onCreate and is cleared in
 * onDestroy. onCreate leaves the holder unset when the application is not a Hilt component.
 */
package game;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.screens.FragmentInjector;
import com.ldf.gulli.view.databinding.ActivityGameBinding;
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexActivity;
import com.ldf.gulli.view.presentation.ui.game.GameActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base class of {@link GameActivity}: inflates the game layout, owns the activity component
 * manager and the saved state handle holder, and injects the activity once its context is
 * available. The cast in the listener means only GameActivity may extend this class.
 */
public abstract class BaseBindingActivity extends SolrevexActivity<ActivityGameBinding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager created on one thread is fully visible to others in the
     * double-checked read.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Keeps injection to a single run per instance, even if the listener fires again.
     */
    public boolean injected = false;

    public BaseBindingActivity() {
        // The base class calls this factory with its inflater to inflate ActivityGameBinding.
        super(inflater -> ActivityGameBinding.inflate(inflater));
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((FragmentInjector) generatedComponent()).injectGameActivity((GameActivity) this);
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read avoids the lock once the manager exists, and
        // the second check inside stops two threads from each creating one.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory rather than replacing it, so the default is still passed
        // along.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application hosts a Hilt component; otherwise the holder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Only an invalid holder takes the creation extras; a holder that is still valid keeps
            // the ones it has.
            if (holder.isInvalid()) {
                holder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped it, so clear runs only on a holder that
        // onCreate set.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}

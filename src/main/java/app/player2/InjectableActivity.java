/*
 * Base for the video player activity that wires it into Hilt. It inflates its binding through
 * ActivityBindingInflater, registers a context-available listener, lazily builds a single
 * ActivityComponentManager, and routes default ViewModel factories through Hilt. onCreate fetches
 * the saved state handle holder and gives it creation extras when it is invalid; onDestroy clears
 * it.
 */
package app.player2;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.ActivityContextListener;
import com.ldf.gulli.view.databinding.ActivityVideoPlayerBinding;
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexActivity;
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity extends SolrevexActivity<ActivityVideoPlayerBinding> implements GeneratedComponentManagerHolder {
  /**
   * Built on first use by componentManager(). Being volatile lets the double-checked lock see a
   * fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public InjectableActivity() {
    super(ActivityBindingInflater.INSTANCE);
    // The cast means any subclass must be a VideoPlayerActivity; any other subclass fails with
    // ClassCastException here.
    addOnContextAvailableListener(new ActivityContextListener((VideoPlayerActivity) this, 1));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check avoids taking the lock after the first call. The locked check stops two
    // threads from each building a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the factory the superclass would have returned.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Hand the creation extras to the saved state handle holder.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @CallSuper
  public void onDestroy() {
    super.onDestroy();
    // Null-checked because onCreate sets the holder only when the application is a
    // GeneratedComponentManager.
    SavedStateHandleHolder holder = savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }
}

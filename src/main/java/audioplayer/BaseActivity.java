/*
 * Every component lookup goes through one lazily built ActivityComponentManager, and injection
 * waits for the first context-available callback. onCreate fetches the saved state handle holder
 * only when the application is a GeneratedComponentManager, and onDestroy clears it, so both
 * depend on that same manager.
 */
package audioplayer;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.browser.BrowserInjector;
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexActivity;
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.jvm.functions.Function1;

/**
 * Hilt base for AudioPlayerActivity (what @AndroidEntryPoint generates): it lazily creates the
 * activity's component manager, injects the activity through BrowserInjector once its context is
 * available, and manages the saved state handle holder.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends SolrevexActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so the unlocked null check in componentManager() sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Guards the second null check so two threads cannot each build a manager.
   */
  public final Object lock = new Object();

  /**
   * Keeps injection to one run even if the context-available callback fires again.
   */
  public boolean injected = false;

  /**
   * Stays null when the application is not a GeneratedComponentManager, and onDestroy then skips
   * clear().
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public BaseActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    // Only AudioPlayerActivity extends this class, as the cast says.
    addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        ((BrowserInjector) generatedComponent()).injectAudioPlayerActivity((AudioPlayerActivity) this);
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: once the manager exists, this path skips the lock, and the inner
    // check catches a manager built while this thread waited.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports invalid, and a valid holder is left as it is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  @CallSuper
  public void onDestroy() {
    super.onDestroy();
    // The field is read once into a local, so the null check and clear() act on the same
    // reference.
    SavedStateHandleHolder holder = savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }
}

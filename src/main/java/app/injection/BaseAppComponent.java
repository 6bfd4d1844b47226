/*
 * Abstract contract for the per-activity component. A subclass injects MainActivity, GameActivity
 * and the audio and video player activities, and supplies builders for fragment, view and
 * ViewModel components. It combines the app's own injector interfaces with the Hilt entry points
 * that Hilt's managers use to reach those builders and the ViewModel factory. Both constructors
 * have empty bodies, so the class holds no state.
 */
package app.injection;

import com.ldf.gulli.view.presentation.ui.MainActivity;
import com.ldf.gulli.view.presentation.ui.game.GameActivity;
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity;
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity;

import app.browser.BrowserInjector;
import app.player2.VideoPlayerInjector;
import app.screens.FragmentInjector;
import app.startup.MainActivityInjector;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

public abstract class BaseAppComponent implements MainActivityInjector, FragmentInjector, BrowserInjector,
    VideoPlayerInjector, ActivityComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {

  public BaseAppComponent() {

  }

  /**
   * Fragment components under this activity are created from the builder returned here.
   */
  @Override()
  public abstract FragmentComponentBuilder fragmentComponentBuilder();

  @Override()
  public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

  @Override()
  public abstract ViewComponentBuilder viewComponentBuilder();

  /**
   * Hilt uses the factory returned here when it sets up the activity's default ViewModel factory.
   */
  @Override()
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  @Override()
  public abstract void injectAudioPlayerActivity(AudioPlayerActivity activity);

  @Override()
  public abstract void injectMainActivity(MainActivity activity);

  @Override()
  public abstract void injectGameActivity(GameActivity activity);

  @Override()
  public abstract void injectVideoPlayerActivity(VideoPlayerActivity activity);

  /**
   * Raw Map; the implementing class decides its key and value types.
   */
  @Override()
  public abstract Map getViewModelKeys();

  public BaseAppComponent(int i) {

  }
}

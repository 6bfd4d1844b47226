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

import lifecycle.HiltInternalFactory;
import lifecycle.HiltViewInjector;
import lifecycle.HiltViewModelInjector;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import managers.ComponentHolder;
import managers.ComponentManager;

import generated.ComponentOwnerHost;

import java.util.Map;

/**
 * Base of the activity-level component. Subclasses supply the builders for child fragment, view
 * and ViewModel components, plus field injection for each activity type.
 */
public abstract class BaseAppComponent implements MainActivityInjector, FragmentInjector, BrowserInjector,
    VideoPlayerInjector, ActivityComponent, HiltViewModelInjector, HiltViewInjector,
    ComponentManager.Builder, ComponentHolder.Builder, ComponentOwnerHost {

  public BaseAppComponent() {

  }

  @Override()
  public abstract FragmentComponentBuilder fragmentComponentBuilder();

  @Override()
  public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

  @Override()
  public abstract ViewComponentBuilder viewComponentBuilder();

  @Override()
  public abstract HiltInternalFactory getHiltInternalFactoryFactory();

  @Override()
  public abstract void injectAudioPlayerActivity(AudioPlayerActivity activity);

  @Override()
  public abstract void injectMainActivity(MainActivity activity);

  @Override()
  public abstract void injectGameActivity(GameActivity activity);

  @Override()
  public abstract void injectVideoPlayerActivity(VideoPlayerActivity activity);

  /**
   * Keys identifying the ViewModels available to this activity's scope.
   */
  @Override()
  public abstract Map getViewModelKeys();

  /**
   * The int argument is ignored, so this behaves exactly like the no-arg constructor.
   */
  public BaseAppComponent(int i) {

  }
}

/*
 * Dagger members injector for SolrevexActivity: it keeps one provider per injected field, and
 * injectMembers takes one value from each provider and writes it into the activity's soundBoard,
 * sessionManager and themeManager fields. The static inject methods set a single field and can be
 * called without an injector instance.
 */
package com.ldf.solrevex.view.presentation.ui.common.base;

import app.billing.ThemeManager;

import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.presentation.ui.common.base.SolrevexActivity;
import dagger.MembersInjector;

import app.profile3.ProfileSessionManager;

import dagger.internal.Provider;

import app.sound.SoundManager;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternalInJava"
})
public final class SolrevexActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<SolrevexActivity<VB>> {
  private final Provider<SoundManager> soundBoardProvider;

  private final Provider<ProfileSessionManager> sessionManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  // Providers are stored as given and none is called until injectMembers runs, so a null provider
  // only fails at that point.
  public SolrevexActivity_MembersInjector(Provider<SoundManager> soundBoardProvider,
      Provider<ProfileSessionManager> sessionManagerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.soundBoardProvider = soundBoardProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  // The raw cast lets one injector serve a SolrevexActivity with any binding type.
  public static <VB extends ViewBinding> MembersInjector<SolrevexActivity<VB>> create(
      Provider<SoundManager> soundBoardProvider,
      Provider<ProfileSessionManager> sessionManagerProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return (MembersInjector)
        new SolrevexActivity_MembersInjector(soundBoardProvider, sessionManagerProvider,
            themeManagerProvider);
  }

  @Override
  public void injectMembers(SolrevexActivity<VB> instance) {
    // Values are fetched and assigned one at a time in this order, so if a provider throws, the
    // fields after it keep whatever value they had before.
    injectSoundBoard(instance, this.soundBoardProvider.get());
    injectSessionManager(instance, this.sessionManagerProvider.get());
    injectThemeManager(instance, this.themeManagerProvider.get());
  }

  // Assigns the field directly, which requires that field to be reachable from this class.
  public static <VB extends ViewBinding> void injectSoundBoard(SolrevexActivity<VB> instance,
      SoundManager soundBoard) {
    instance.soundBoard = soundBoard;
  }

  public static <VB extends ViewBinding> void injectSessionManager(SolrevexActivity<VB> instance,
      ProfileSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static <VB extends ViewBinding> void injectThemeManager(SolrevexActivity<VB> instance,
      ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}

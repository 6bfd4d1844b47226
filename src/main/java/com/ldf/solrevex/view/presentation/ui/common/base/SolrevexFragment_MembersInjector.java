/*
 * Dagger members injector for SolrevexFragment, generic over both the binding and view model
 * types. It keeps a provider for each of four fields and, in injectMembers, fetches one value per
 * provider and assigns the sound, session, theme and analytics fields in that order. The static
 * inject methods let callers set one field at a time without an injector.
 */
package com.ldf.solrevex.view.presentation.ui.common.base;

import androidx.lifecycle.ViewModel;

import app.analytics4.PianoAnalytics;

import app.billing.ThemeManager;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import app.profile3.ProfileSessionManager;

import dagger.internal.Provider;

import app.sound.SoundManager;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternalInJava"
})
public final class SolrevexFragment_MembersInjector<VB extends ViewBinding, VM extends ViewModel> implements MembersInjector<SolrevexFragment<VB, VM>> {
  private final Provider<SoundManager> soundBoardProvider;

  private final Provider<ProfileSessionManager> sessionManagerProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<PianoAnalytics> pianoAnalyticsProvider;

  // Each provider is only stored here; no value is requested until injectMembers, so building the
  // injector does no work on the dependencies.
  public SolrevexFragment_MembersInjector(Provider<SoundManager> soundBoardProvider,
      Provider<ProfileSessionManager> sessionManagerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<PianoAnalytics> pianoAnalyticsProvider) {
    this.soundBoardProvider = soundBoardProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.pianoAnalyticsProvider = pianoAnalyticsProvider;
  }

  public static <VB extends ViewBinding, VM extends ViewModel> MembersInjector<SolrevexFragment<VB, VM>> create(
      Provider<SoundManager> soundBoardProvider,
      Provider<ProfileSessionManager> sessionManagerProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<PianoAnalytics> pianoAnalyticsProvider) {
    // The raw cast lets one injector instance serve a fragment of any binding and view model
    // types, which the unchecked and rawtypes suppressions cover.
    return (MembersInjector)
        new SolrevexFragment_MembersInjector(soundBoardProvider, sessionManagerProvider,
            themeManagerProvider, pianoAnalyticsProvider);
  }

  @Override
  public void injectMembers(SolrevexFragment<VB, VM> instance) {
    // Order matters on failure: if a provider throws, every field after it is left untouched, so a
    // failing theme provider means pianoAnalytics is never assigned.
    injectSoundBoard(instance, this.soundBoardProvider.get());
    injectSessionManager(instance, this.sessionManagerProvider.get());
    injectThemeManager(instance, this.themeManagerProvider.get());
    injectPianoAnalytics(instance, this.pianoAnalyticsProvider.get());
  }

  public static <VB extends ViewBinding, VM extends ViewModel> void injectSoundBoard(
      SolrevexFragment<VB, VM> instance, SoundManager soundBoard) {
    instance.soundBoard = soundBoard;
  }

  public static <VB extends ViewBinding, VM extends ViewModel> void injectSessionManager(
      SolrevexFragment<VB, VM> instance, ProfileSessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static <VB extends ViewBinding, VM extends ViewModel> void injectThemeManager(
      SolrevexFragment<VB, VM> instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }

  // Direct field write, so pianoAnalytics on the fragment must be accessible from this class.
  public static <VB extends ViewBinding, VM extends ViewModel> void injectPianoAnalytics(
      SolrevexFragment<VB, VM> instance, PianoAnalytics pianoAnalytics) {
    instance.pianoAnalytics = pianoAnalytics;
  }
}

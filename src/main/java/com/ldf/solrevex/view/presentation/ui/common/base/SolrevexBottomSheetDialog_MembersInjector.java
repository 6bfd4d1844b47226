/*
 * Dagger members injector for SolrevexBottomSheetDialog that fills its single pianoAnalytics field
 * from a stored provider when injectMembers runs; create returns it under a raw cast so one
 * injector type fits a dialog of any binding type.
 */
package com.ldf.solrevex.view.presentation.ui.common.base;

import app.analytics4.PianoAnalytics;

import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog;
import dagger.MembersInjector;

import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternalInJava"
})
public final class SolrevexBottomSheetDialog_MembersInjector<VB extends ViewBinding> implements MembersInjector<SolrevexBottomSheetDialog<VB>> {
  private final Provider<PianoAnalytics> pianoAnalyticsProvider;

  public SolrevexBottomSheetDialog_MembersInjector(Provider<PianoAnalytics> pianoAnalyticsProvider) {
    this.pianoAnalyticsProvider = pianoAnalyticsProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<SolrevexBottomSheetDialog<VB>> create(
      Provider<PianoAnalytics> pianoAnalyticsProvider) {
    return (MembersInjector)
        new SolrevexBottomSheetDialog_MembersInjector(pianoAnalyticsProvider);
  }

  @Override
  public void injectMembers(SolrevexBottomSheetDialog<VB> instance) {
    // The provider is asked at injection time, not at construction, so each injectMembers call
    // takes a value from it again.
    injectPianoAnalytics(instance, this.pianoAnalyticsProvider.get());
  }

  public static <VB extends ViewBinding> void injectPianoAnalytics(
      SolrevexBottomSheetDialog<VB> instance, PianoAnalytics pianoAnalytics) {
    instance.pianoAnalytics = pianoAnalytics;
  }
}

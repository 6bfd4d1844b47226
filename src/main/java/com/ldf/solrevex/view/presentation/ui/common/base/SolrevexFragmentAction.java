/*
 * Packs a fragment and a case index into a no-argument function, so one class can act as several
 * different callbacks on the same fragment.
 */
package com.ldf.solrevex.view.presentation.ui.common.base;

import kotlin.jvm.functions.Function0;

import runtime.Unit;

// Runs one of the fragment's deferred actions, selected by index.
public final class SolrevexFragmentAction implements Function0 {
  public final int index;
  public final SolrevexFragment fragment;

  public SolrevexFragmentAction(SolrevexFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Indexes 0 to 4 return the result of a static fragment helper; any other value, such as 5 or
    // -1, runs setPropertiesAndTrackScreen and returns Unit.
    switch (this.index) {
      case 0: return SolrevexFragment.navigateToLockedMain(fragment);
      case 1: return SolrevexFragment.navigateToLogin(fragment);
      case 2: return SolrevexFragment.trackScreenAfterLock(fragment);
      case 3: return SolrevexFragment.trackScreenAfterPlayer(fragment);
      case 4: return SolrevexFragment.createViewModel(fragment);
      default:
        fragment.setPropertiesAndTrackScreen();
        return Unit.INSTANCE;
    }
  }
}

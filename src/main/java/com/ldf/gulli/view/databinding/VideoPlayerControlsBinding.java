/*
 * Binds the video player controls layout: a ConstraintLayout root with playback buttons, Lottie
 * animations, a Material Slider, a progress bar, suggestion images and time and episode texts. The
 * inflate overloads inflate the layout and pass its root to bind, which resolves twenty-one child
 * ids in a fixed order and throws a NullPointerException naming the first one absent. The
 * constructor runs only after every lookup succeeds, so callers of inflate or bind always get a
 * binding with all references set.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;

public final class VideoPlayerControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView adsInfo;

  @NonNull
  public final SolrevexButton btnClose;

  @NonNull
  public final SolrevexButton btnCloseAds;

  /**
   * btnForward, btnNext, btnRewind and loader are LottieAnimationView, so bind casts to that type
   * and a different widget under any of those ids throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView btnForward;

  @NonNull
  public final LottieAnimationView btnNext;

  @NonNull
  public final SolrevexButton btnPip;

  @NonNull
  public final LottieAnimationView btnRewind;

  @NonNull
  public final AppCompatImageView btnState;

  @NonNull
  public final SolrevexButton btnSubtitles;

  /**
   * Typed as android.widget.ProgressBar, so a ProgressBar or one of its subclasses must sit under
   * bufferProgress.
   */
  @NonNull
  public final ProgressBar bufferProgress;

  @NonNull
  public final LinearLayoutCompat buttons;

  @NonNull
  public final ConstraintLayout controlsHeader;

  @NonNull
  public final AppCompatImageView firstSuggestion;

  @NonNull
  public final LottieAnimationView loader;

  /**
   * Plain View, so any widget under overlay binds; only its absence fails.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatImageView secondSuggestion;

  /**
   * Typed as the Material Slider, so the view under seekbar must be a Slider or subclass for the
   * cast in bind to pass.
   */
  @NonNull
  public final Slider seekbar;

  @NonNull
  public final AppCompatImageView thirdSuggestion;

  @NonNull
  public final AppCompatTextView tvElapsedTime;

  @NonNull
  public final AppCompatTextView tvEpisodeInfo;

  @NonNull
  public final AppCompatTextView tvRemainingTime;

  /**
   * Stores the views unchecked; only bind verifies them. Four SolrevexButton, four
   * LottieAnimationView, four AppCompatImageView and four AppCompatTextView arguments share types,
   * so a swapped pair still compiles and silently binds the wrong view.
   */
  public VideoPlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView adsInfo, @NonNull SolrevexButton btnClose,
      @NonNull SolrevexButton btnCloseAds, @NonNull LottieAnimationView btnForward,
      @NonNull LottieAnimationView btnNext, @NonNull SolrevexButton btnPip,
      @NonNull LottieAnimationView btnRewind, @NonNull AppCompatImageView btnState,
      @NonNull SolrevexButton btnSubtitles, @NonNull ProgressBar bufferProgress,
      @NonNull LinearLayoutCompat buttons, @NonNull ConstraintLayout controlsHeader,
      @NonNull AppCompatImageView firstSuggestion, @NonNull LottieAnimationView loader,
      @NonNull View overlay, @NonNull AppCompatImageView secondSuggestion,
      @NonNull Slider seekbar, @NonNull AppCompatImageView thirdSuggestion,
      @NonNull AppCompatTextView tvElapsedTime, @NonNull AppCompatTextView tvEpisodeInfo,
      @NonNull AppCompatTextView tvRemainingTime) {
    this.rootView = rootView;
    this.adsInfo = adsInfo;
    this.btnClose = btnClose;
    this.btnCloseAds = btnCloseAds;
    this.btnForward = btnForward;
    this.btnNext = btnNext;
    this.btnPip = btnPip;
    this.btnRewind = btnRewind;
    this.btnState = btnState;
    this.btnSubtitles = btnSubtitles;
    this.bufferProgress = bufferProgress;
    this.buttons = buttons;
    this.controlsHeader = controlsHeader;
    this.firstSuggestion = firstSuggestion;
    this.loader = loader;
    this.overlay = overlay;
    this.secondSuggestion = secondSuggestion;
    this.seekbar = seekbar;
    this.thirdSuggestion = thirdSuggestion;
    this.tvElapsedTime = tvElapsedTime;
    this.tvEpisodeInfo = tvEpisodeInfo;
    this.tvRemainingTime = tvRemainingTime;
  }

  /**
   * Narrows the return type to ConstraintLayout so callers need no cast on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate's return value as the layout root that bind needs; parent
    // only lends layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.video_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerControlsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    missingId: {
      // Lookups run in declaration order, so the first missing view wins: with both seekbar and
      // tvRemainingTime absent, the break fires at seekbar and only that id is reported.
      id = R.id.adsInfo;
      AppCompatTextView adsInfo = ViewBindings.findChildViewById(rootView, id);
      if (adsInfo == null) {
        break missingId;
      }

      id = R.id.btnClose;
      SolrevexButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCloseAds;
      SolrevexButton btnCloseAds = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAds == null) {
        break missingId;
      }

      id = R.id.btnForward;
      LottieAnimationView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LottieAnimationView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPip;
      SolrevexButton btnPip = ViewBindings.findChildViewById(rootView, id);
      if (btnPip == null) {
        break missingId;
      }

      id = R.id.btnRewind;
      LottieAnimationView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btnState;
      AppCompatImageView btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.btnSubtitles;
      SolrevexButton btnSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitles == null) {
        break missingId;
      }

      id = R.id.bufferProgress;
      ProgressBar bufferProgress = ViewBindings.findChildViewById(rootView, id);
      if (bufferProgress == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayoutCompat buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      // controls_header is a second ConstraintLayout inside the root; it is looked up by its own
      // id, apart from the root.
      id = R.id.controls_header;
      ConstraintLayout controlsHeader = ViewBindings.findChildViewById(rootView, id);
      if (controlsHeader == null) {
        break missingId;
      }

      id = R.id.first_suggestion;
      AppCompatImageView firstSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (firstSuggestion == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.second_suggestion;
      AppCompatImageView secondSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (secondSuggestion == null) {
        break missingId;
      }

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.third_suggestion;
      AppCompatImageView thirdSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (thirdSuggestion == null) {
        break missingId;
      }

      id = R.id.tvElapsedTime;
      AppCompatTextView tvElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      id = R.id.tvEpisodeInfo;
      AppCompatTextView tvEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      AppCompatTextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      // The root cast comes last, after all twenty-one lookups, and the arguments must keep the
      // constructor's order because several share a type.
      return new VideoPlayerControlsBinding((ConstraintLayout) rootView, adsInfo, btnClose,
          btnCloseAds, btnForward, btnNext, btnPip, btnRewind, btnState, btnSubtitles,
          bufferProgress, buttons, controlsHeader, firstSuggestion, loader, overlay,
          secondSuggestion, seekbar, thirdSuggestion, tvElapsedTime, tvEpisodeInfo, tvRemainingTime);
    }
    // id holds the failed lookup's id at the break, so getResourceName yields that view's name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

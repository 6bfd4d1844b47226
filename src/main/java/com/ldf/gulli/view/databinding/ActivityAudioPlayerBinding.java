/*
 * Binds the views of the audio player screen layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and either
 * returns a binding holding them all or throws, naming the first id not found. The root itself
 * serves as both rootView and rootPlayer.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.slider.Slider;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexConstraintLayout;

/**
 * Holds the views of R.layout.activity_audio_player.
 * Every field is set once in the constructor and is never null.
 */
public final class ActivityAudioPlayerBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  public final SolrevexConstraintLayout rootView;

  @NonNull
  public final SolrevexButton btnClose;

  /**
   * Typed as LottieAnimationView, so the view under btnNext must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView btnNext;

  @NonNull
  public final AppCompatImageView btnState;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final View rightArch;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final SolrevexConstraintLayout rootPlayer;

  @NonNull
  public final Slider seekbar;

  @NonNull
  public final AppCompatTextView tvElapsedTime;

  @NonNull
  public final AppCompatTextView tvEpisodeNumber;

  @NonNull
  public final AppCompatTextView tvEpisodeTitle;

  @NonNull
  public final AppCompatTextView tvProgramTitle;

  @NonNull
  public final AppCompatTextView tvRemainingTime;

  /**
   * Stores the views as given, with no checks; bind is the path that guarantees each one was
   * found.
   */
  public ActivityAudioPlayerBinding(@NonNull SolrevexConstraintLayout rootView,
      @NonNull SolrevexButton btnClose, @NonNull LottieAnimationView btnNext,
      @NonNull AppCompatImageView btnState, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView image, @NonNull View rightArch,
      @NonNull SolrevexConstraintLayout rootPlayer, @NonNull Slider seekbar,
      @NonNull AppCompatTextView tvElapsedTime, @NonNull AppCompatTextView tvEpisodeNumber,
      @NonNull AppCompatTextView tvEpisodeTitle, @NonNull AppCompatTextView tvProgramTitle,
      @NonNull AppCompatTextView tvRemainingTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnState = btnState;
    this.content = content;
    this.image = image;
    this.rightArch = rightArch;
    this.rootPlayer = rootPlayer;
    this.seekbar = seekbar;
    this.tvElapsedTime = tvElapsedTime;
    this.tvEpisodeNumber = tvEpisodeNumber;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvProgramTitle = tvProgramTitle;
    this.tvRemainingTime = tvRemainingTime;
  }

  @Override
  @NonNull
  public SolrevexConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent still supplies layout params
    // for the root while addView below does the attaching. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id always holds the id last looked up, so after a break it is the first missing one. For
    // example, with btnClose found and btnNext absent, the error names btnNext.
    missingId: {
      id = R.id.btnClose;
      // The result is cast to the declared type, so a view of the wrong class fails with
      // ClassCastException rather than the missing-view error.
      SolrevexButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LottieAnimationView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnState;
      AppCompatImageView btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rightArch;
      View rightArch = ViewBindings.findChildViewById(rootView, id);
      if (rightArch == null) {
        break missingId;
      }

      // The root is cast without a lookup, so it can never be reported as missing.
      SolrevexConstraintLayout rootPlayer = (SolrevexConstraintLayout) rootView;

      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvElapsedTime;
      AppCompatTextView tvElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      id = R.id.tvEpisodeNumber;
      AppCompatTextView tvEpisodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNumber == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTitle;
      AppCompatTextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.tvProgramTitle;
      AppCompatTextView tvProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramTitle == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      AppCompatTextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SolrevexConstraintLayout.
      return new ActivityAudioPlayerBinding((SolrevexConstraintLayout) rootView, btnClose, btnNext,
          btnState, content, image, rightArch, rootPlayer, seekbar, tvElapsedTime, tvEpisodeNumber,
          tvEpisodeTitle, tvProgramTitle, tvRemainingTime);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the view's name, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

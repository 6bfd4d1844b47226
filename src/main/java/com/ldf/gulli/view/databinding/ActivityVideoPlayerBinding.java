/*
 * Binds the video player screen layout's three required views to typed fields: a frame for ads,
 * the custom player controls and the ExoPlayer view. inflate builds the tree and calls bind. bind
 * looks each child up by id in the order ads container, controls, player view, and throws, naming
 * the first one missing.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls;

/**
 * Holds the views of R.layout.activity_video_player.
 * Every field is set once in the constructor and is never null.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain FrameLayout under adsContainer; bind checks only that it exists, not what it holds.
   */
  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final VideoPlayerControls controls;

  /**
   * StyledPlayerView from ExoPlayer's UI library; a view of another class under this id fails bind
   * with ClassCastException.
   */
  @NonNull
  public final StyledPlayerView playerView;

  public ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull VideoPlayerControls controls,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.controls = controls;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching. The parent, if given, still shapes the root's
    // layout params, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.controls;
      VideoPlayerControls controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after all children were found.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, adsContainer, controls,
          playerView);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

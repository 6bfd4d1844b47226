/*
 * Binds the fragment_playlist_video layout, rooted in a MotionLayout, to typed final fields.
 * inflate builds the tree, adds it to the parent only on request, and passes it to bind. bind
 * resolves eight child ids in order and builds the binding only when all are present, otherwise it
 * throws naming the first missing id. The root fills both rootLayout and
 * rootFragmentPlaylistVideo.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPlaylistVideoBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final SolrevexButton btnBack;

  /**
   * Must be an AppCompatTextView or a subclass of it, despite the btn prefix in its id.
   */
  @NonNull
  public final AppCompatTextView btnPlayEpisode;

  @NonNull
  public final View contentBackground;

  /**
   * Here header_background must be a FrameLayout; a plain view under that id fails the cast in
   * bind.
   */
  @NonNull
  public final FrameLayout headerBackground;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootLayout; bind assigns the root to both.
   */
  @NonNull
  public final MotionLayout rootFragmentPlaylistVideo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are stored without checks, in the order bind supplies them.
   */
  public FragmentPlaylistVideoBinding(@NonNull MotionLayout rootView,
      @NonNull SolrevexButton btnBack, @NonNull AppCompatTextView btnPlayEpisode,
      @NonNull View contentBackground, @NonNull FrameLayout headerBackground,
      @NonNull AppCompatImageView headerImage, @NonNull LottieAnimationView progress,
      @NonNull RecyclerView recyclerView, @NonNull MotionLayout rootFragmentPlaylistVideo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootLayout = rootView;
    this.btnBack = btnBack;
    this.btnPlayEpisode = btnPlayEpisode;
    this.contentBackground = contentBackground;
    this.headerBackground = headerBackground;
    this.headerImage = headerImage;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rootFragmentPlaylistVideo = rootFragmentPlaylistVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPlaylistVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_playlist_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistVideoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A single labeled block: any failed lookup breaks out with id set to that view's id.
    missingId: {
      id = R.id.btn_back;
      SolrevexButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_play_episode;
      AppCompatTextView btnPlayEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayEpisode == null) {
        break missingId;
      }

      id = R.id.content_background;
      View contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.header_background;
      FrameLayout headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_image;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is the view itself, so no lookup or id update happens here.
      MotionLayout rootFragmentPlaylistVideo = (MotionLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups have found their views.
      return new FragmentPlaylistVideoBinding((MotionLayout) rootView, btnBack, btnPlayEpisode,
          contentBackground, headerBackground, headerImage, progress, recyclerView,
          rootFragmentPlaylistVideo, tvTitle);
    }
    // For example, a missing header_image yields a message ending in ":id/header_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

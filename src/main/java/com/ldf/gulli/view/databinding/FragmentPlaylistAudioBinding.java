/*
 * Binds the fragment_playlist_audio layout, rooted in a MotionLayout, to typed final fields.
 * inflate builds the tree without the inflater attaching it, optionally adds it to the parent, and
 * passes it to bind. bind resolves nine child ids in a fixed order and constructs the binding only
 * when every one is present; the first missing one raises an exception naming it. The root view
 * fills both rootLayout and rootFragmentPlaylistAudio.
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

public final class FragmentPlaylistAudioBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final SolrevexButton btnBack;

  /**
   * Typed as a text view, so btn_play_episode must be an AppCompatTextView or a subclass of it,
   * not some other button class.
   */
  @NonNull
  public final AppCompatTextView btnPlayEpisode;

  @NonNull
  public final View contentBackground;

  /**
   * Plain View, so any class under header_background passes. header_foreground, by contrast, must
   * be a FrameLayout.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final FrameLayout headerForeground;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootLayout; bind passes the root for both.
   */
  @NonNull
  public final MotionLayout rootFragmentPlaylistAudio;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Four parameters are plain View or subtypes of it, so reordering them would still compile while
   * mixing up the header and content fields.
   */
  public FragmentPlaylistAudioBinding(@NonNull MotionLayout rootView,
      @NonNull SolrevexButton btnBack, @NonNull AppCompatTextView btnPlayEpisode,
      @NonNull View contentBackground, @NonNull View headerBackground,
      @NonNull FrameLayout headerForeground, @NonNull AppCompatImageView headerImage,
      @NonNull LottieAnimationView progress, @NonNull RecyclerView recyclerView,
      @NonNull MotionLayout rootFragmentPlaylistAudio, @NonNull AppCompatTextView tvTitle) {
    this.rootLayout = rootView;
    this.btnBack = btnBack;
    this.btnPlayEpisode = btnPlayEpisode;
    this.contentBackground = contentBackground;
    this.headerBackground = headerBackground;
    this.headerForeground = headerForeground;
    this.headerImage = headerImage;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rootFragmentPlaylistAudio = rootFragmentPlaylistAudio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPlaylistAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets layout params be built from it, even though the inflater itself
    // never attaches the view.
    View root = inflater.inflate(R.layout.fragment_playlist_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistAudioBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each search, so a break always leaves the failing id in place for the
    // message.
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
      // A View lookup accepts any class, so only a missing content_background can fail here.
      View contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_foreground;
      FrameLayout headerForeground = ViewBindings.findChildViewById(rootView, id);
      if (headerForeground == null) {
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

      // No search is made: the root is the view, and id is not touched.
      MotionLayout rootFragmentPlaylistAudio = (MotionLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded.
      return new FragmentPlaylistAudioBinding((MotionLayout) rootView, btnBack, btnPlayEpisode,
          contentBackground, headerBackground, headerForeground, headerImage, progress, recyclerView,
          rootFragmentPlaylistAudio, tvTitle);
    }
    // For example, a missing recycler_view yields a message ending in ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

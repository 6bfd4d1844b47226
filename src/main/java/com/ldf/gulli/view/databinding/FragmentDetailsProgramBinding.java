/*
 * Gives typed access to the views of the fragment_details_program layout, whose root is a
 * FrameLayout holding, among others, a nested MotionLayout, a TabLayout, a RecyclerView and a
 * Lottie animation view. Calls run from inflate into bind, which searches the inflated tree for
 * thirteen children by id and casts the root for the fourteenth field. Either every lookup
 * succeeds and the constructor receives the views in field order, or bind throws
 * NullPointerException naming the first id that was not found. The binding keeps no other state
 * beyond these references.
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
import com.google.android.material.tabs.TabLayout;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexLottieButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the {@code FragmentDetailsProgram} fragment layout.
 *
 * <p>Exposes the root view plus {@code public} child view references. Callers use
 * {@link #getRoot()} to obtain the inflated {@link FrameLayout}.</p>
 */
public final class FragmentDetailsProgramBinding implements ViewBinding {
  /**
   * Root of the hierarchy. When created by bind, it is the same object as
   * rootFragmentDetailsProgram.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SolrevexButton btnBack;

  @NonNull
  public final SolrevexButton btnInfo;

  @NonNull
  public final SolrevexLottieButton btnLike;

  @NonNull
  public final View btnLikeBg;

  @NonNull
  public final AppCompatTextView btnPlayEpisode;

  @NonNull
  public final SolrevexView contentBackground;

  @NonNull
  public final FrameLayout headerBackground;

  @NonNull
  public final AppCompatImageView headerImage;

  /**
   * A child found by id, not the root. The root here is a FrameLayout, so motion transitions must
   * go through this field rather than through getRoot.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from a cast of the root view instead of a lookup, so it aliases rootView whenever the
   * binding comes from bind.
   */
  @NonNull
  public final FrameLayout rootFragmentDetailsProgram;

  @NonNull
  public final TabLayout tabSeasons;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are positional and several share a type (three FrameLayout, two SolrevexButton, two
   * AppCompatTextView). A swapped pair such as btnBack and btnInfo compiles but binds the wrong
   * views, so keep this order in step with bind.
   */
  public FragmentDetailsProgramBinding(@NonNull FrameLayout rootView,
      @NonNull SolrevexButton btnBack, @NonNull SolrevexButton btnInfo,
      @NonNull SolrevexLottieButton btnLike, @NonNull View btnLikeBg,
      @NonNull AppCompatTextView btnPlayEpisode, @NonNull SolrevexView contentBackground,
      @NonNull FrameLayout headerBackground, @NonNull AppCompatImageView headerImage,
      @NonNull MotionLayout motionLayout, @NonNull LottieAnimationView progress,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootFragmentDetailsProgram,
      @NonNull TabLayout tabSeasons, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnLike = btnLike;
    this.btnLikeBg = btnLikeBg;
    this.btnPlayEpisode = btnPlayEpisode;
    this.contentBackground = contentBackground;
    this.headerBackground = headerBackground;
    this.headerImage = headerImage;
    this.motionLayout = motionLayout;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rootFragmentDetailsProgram = rootFragmentDetailsProgram;
    this.tabSeasons = tabSeasons;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentDetailsProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root comes back detached, with its layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false. parent only lets the inflater create matching layout
    // params, and any attaching is done in the next step.
    View root = inflater.inflate(R.layout.fragment_details_program, parent, false);
    if (attachToParent) {
      // parent must not be null here. With attachToParent true and no parent, this call throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsProgramBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the resource that was not found.
    int id;
    // The thirteen lookups run in field-name order. The first null result leaves this block with
    // id still set to that view's resource id.
    missingId: {
      id = R.id.btnBack;
      SolrevexButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      SolrevexButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnLike;
      // The assignment casts the generic result to SolrevexLottieButton. A view with this id but
      // another class raises ClassCastException instead of the missing-view exception.
      SolrevexLottieButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnLikeBg;
      View btnLikeBg = ViewBindings.findChildViewById(rootView, id);
      if (btnLikeBg == null) {
        break missingId;
      }

      id = R.id.btnPlayEpisode;
      AppCompatTextView btnPlayEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayEpisode == null) {
        break missingId;
      }

      id = R.id.contentBackground;
      SolrevexView contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      FrameLayout headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerImage;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      // headerBackground above and this MotionLayout are ordinary children. Only the root is taken
      // without a lookup.
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast leaves id unchanged and is not null-checked. A root of another type fails with
      // ClassCastException at this point.
      FrameLayout rootFragmentDetailsProgram = (FrameLayout) rootView;

      id = R.id.tabSeasons;
      TabLayout tabSeasons = ViewBindings.findChildViewById(rootView, id);
      if (tabSeasons == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The argument order matches the
      // constructor's parameters, with the root cast again for rootView.
      return new FragmentDetailsProgramBinding((FrameLayout) rootView, btnBack, btnInfo, btnLike,
          btnLikeBg, btnPlayEpisode, contentBackground, headerBackground, headerImage, motionLayout,
          progress, recyclerView, rootFragmentDetailsProgram, tabSeasons, tvTitle);
    }
    // getResourceName gives a package:id/name string. For example, a missing tabSeasons produces a
    // message ending in id/tabSeasons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

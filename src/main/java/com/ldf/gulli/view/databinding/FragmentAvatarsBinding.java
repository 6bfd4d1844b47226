/*
 * Wraps fragment_avatars, whose root is a MotionLayout, exposing its background views, back
 * button, title, Lottie progress animation and RecyclerView of content as final fields. inflate
 * builds the tree and calls bind, which looks up each child in a fixed order, reuses the root
 * itself for the fragmentAvatars field, and throws naming the first id it cannot find. The
 * constructor's parameters are not in field order, so code that builds an instance directly must
 * follow the constructor signature, not the field list.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

public final class FragmentAvatarsBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final View backgroundPattern;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexButton btnBack;

  /**
   * Same object as rootView; both point at the MotionLayout root.
   */
  @NonNull
  public final MotionLayout fragmentAvatars;

  @NonNull
  public final SolrevexView headerBackground;

  @NonNull
  public final SolrevexView headerGradient;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final RecyclerView scrollingContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order differs from field order: backgroundPattern and tvTitle come before rootView,
   * and the three SolrevexView parameters come last.
   */
  public FragmentAvatarsBinding(@NonNull View backgroundPattern,
      @NonNull AppCompatTextView tvTitle, @NonNull MotionLayout rootView,
      @NonNull MotionLayout fragmentAvatars, @NonNull RecyclerView scrollingContent,
      @NonNull LottieAnimationView progress, @NonNull SolrevexButton btnBack,
      @NonNull SolrevexView bgTopGradient, @NonNull SolrevexView headerBackground,
      @NonNull SolrevexView headerGradient) {
    this.rootView = rootView;
    this.backgroundPattern = backgroundPattern;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.fragmentAvatars = fragmentAvatars;
    this.headerBackground = headerBackground;
    this.headerGradient = headerGradient;
    this.progress = progress;
    this.scrollingContent = scrollingContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the MotionLayout itself rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_avatars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Ids are tried in this order, so a layout lacking both btn_back and progress reports
    // btn_back; a child whose class differs from its declared type throws ClassCastException at
    // its assignment.
    missingId: {
      id = R.id.background_pattern;
      View backgroundPattern = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPattern == null) {
        break missingId;
      }

      id = R.id.bg_top_gradient;
      SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btn_back;
      SolrevexButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id lookup, so a root that is not a MotionLayout
      // throws ClassCastException here, after the first three children were already found.
      MotionLayout fragmentAvatars = (MotionLayout) rootView;

      id = R.id.header_background;
      SolrevexView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_gradient;
      SolrevexView headerGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerGradient == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollingContent;
      RecyclerView scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as fragmentAvatars. bgTopGradient,
      // headerBackground and headerGradient are all SolrevexView, so swapping their positions would
      // still compile.
      return new FragmentAvatarsBinding(backgroundPattern, tvTitle, fragmentAvatars,
          fragmentAvatars, scrollingContent, progress, btnBack, bgTopGradient, headerBackground,
          headerGradient);
    }
    // id holds the last id tried, so the message names the first missing child in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

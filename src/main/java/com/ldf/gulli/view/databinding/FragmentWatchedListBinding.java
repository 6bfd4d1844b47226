/*
 * Binds the fragment_watched_list layout, a MotionLayout root with a background pattern, gradient
 * and header views, a back button, a title and a RecyclerView, to typed fields. A caller gets an
 * instance from either inflate overload, which both hand the new root to bind, or by calling bind
 * on a root it inflated itself. bind checks the children one at a time. It stops at the first one
 * that is absent and reports its ID in a NullPointerException, so a returned instance always has
 * every field set.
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

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWatchedListBinding implements ViewBinding {
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final View backgroundPattern;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexButton btnBack;

  @NonNull
  public final SolrevexView headerBackground;

  @NonNull
  public final SolrevexView headerGradient;

  /**
   * Holds the same object as root; bind casts rootView once and passes that reference for both
   * fields.
   */
  @NonNull
  public final MotionLayout rootFragmentWatchedList;

  @NonNull
  public final RecyclerView scrollingContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FragmentWatchedListBinding(@NonNull final MotionLayout root,
      @NonNull final View backgroundPattern, @NonNull final SolrevexView bgTopGradient,
      @NonNull final SolrevexButton btnBack, @NonNull final SolrevexView headerBackground,
      @NonNull final SolrevexView headerGradient,
      @NonNull final MotionLayout rootFragmentWatchedList,
      @NonNull final RecyclerView scrollingContent, @NonNull final AppCompatTextView tvTitle) {
    this.root = root;
    this.backgroundPattern = backgroundPattern;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.headerBackground = headerBackground;
    this.headerGradient = headerGradient;
    this.rootFragmentWatchedList = rootFragmentWatchedList;
    this.scrollingContent = scrollingContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWatchedListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchedListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root rather than the
    // parent. The parent, when given, still lets the inflater give the root proper LayoutParams.
    final View root = inflater.inflate(R.layout.fragment_watched_list, parent, false);
    if (attachToParent) {
      // Manual attach for attachToParent true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchedListBinding bind(@NonNull final View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // id is overwritten before every lookup, so when a check breaks out it still holds the
      // failing ID. With background_pattern missing, for example, the message names that ID and no
      // later lookup runs.
      id = R.id.background_pattern;
      // findChildViewById searches the views below rootView, so an ID carried only by rootView
      // itself would not be found here.
      final View backgroundPattern = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPattern == null) {
        break missingId;
      }

      id = R.id.bg_top_gradient;
      final SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btn_back;
      final SolrevexButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      final SolrevexView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerGradient;
      final SolrevexView headerGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerGradient == null) {
        break missingId;
      }

      // A root that is not a MotionLayout throws ClassCastException here, once the five lookups
      // before it have all found their views.
      final MotionLayout rootFragmentWatchedList = (MotionLayout) rootView;

      id = R.id.scrollingContent;
      final RecyclerView scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentWatchedListBinding((MotionLayout) rootView, backgroundPattern, bgTopGradient,
          btnBack, headerBackground, headerGradient, rootFragmentWatchedList, scrollingContent,
          tvTitle);
    }
    // Reached only by a break, with id holding the missing view's ID; getResourceName gives its
    // readable name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_exclude_program layout's views to typed fields. inflate inflates the layout
 * and passes its root to bind. bind finds nine required descendants by id in a fixed order, casts
 * the root to MotionLayout, and builds the binding. The first id that is not found aborts with a
 * NullPointerException naming it.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexProgressiveButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

public final class FragmentExcludeProgramBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexProgressiveButton btnBack;

  @NonNull
  public final GoButton btnValidate;

  @NonNull
  public final FrameLayout fakeBottomSheet;

  /**
   * Filled from the id header_background, whose name differs from this field's; keep the pairing
   * when renaming either one.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final SolrevexView headerGradient;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as rootView. bind fills it by casting the root, because the lookups skip the root
   * itself.
   */
  @NonNull
  public final MotionLayout rootFragmentExcludeProgram;

  @NonNull
  public final RecyclerView scrollingContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FragmentExcludeProgramBinding(@NonNull MotionLayout rootView,
      @NonNull SolrevexView bgTopGradient, @NonNull SolrevexProgressiveButton btnBack,
      @NonNull GoButton btnValidate, @NonNull FrameLayout fakeBottomSheet,
      @NonNull View headerBackground, @NonNull SolrevexView headerGradient,
      @NonNull ProgressBar progress, @NonNull MotionLayout rootFragmentExcludeProgram,
      @NonNull RecyclerView scrollingContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.btnValidate = btnValidate;
    this.fakeBottomSheet = fakeBottomSheet;
    this.headerBackground = headerBackground;
    this.headerGradient = headerGradient;
    this.progress = progress;
    this.rootFragmentExcludeProgram = rootFragmentExcludeProgram;
    this.scrollingContent = scrollingContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExcludeProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExcludeProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_exclude_program, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out of the labelled block with id still holding the view being
   * tried, so the error names the first missing view.
   */
  @NonNull
  public static FragmentExcludeProgramBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.bgTopGradient;
      SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btnBack;
      SolrevexProgressiveButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      GoButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.fakeBottomSheet;
      FrameLayout fakeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomSheet == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerGradient;
      SolrevexView headerGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerGradient == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root that is not a MotionLayout throws ClassCastException here, after the seven lookups
      // above have passed.
      MotionLayout rootFragmentExcludeProgram = (MotionLayout) rootView;

      id = R.id.scrollingContent;
      RecyclerView scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional. bgTopGradient and headerGradient share the SolrevexView type, so
      // swapping them would compile but bind the wrong views.
      return new FragmentExcludeProgramBinding((MotionLayout) rootView, bgTopGradient, btnBack,
          btnValidate, fakeBottomSheet, headerBackground, headerGradient, progress,
          rootFragmentExcludeProgram, scrollingContent, tvTitle);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in id/progress
    // when the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

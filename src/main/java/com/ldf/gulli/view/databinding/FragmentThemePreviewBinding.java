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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

public final class FragmentThemePreviewBinding implements ViewBinding {
  /**
   * Same object as rootThemePreview; getRoot returns it.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexButton btnBack;

  @NonNull
  public final GoButton btnSet;

  /**
   * Typed as FrameLayout, so the fakeBottomSheet entry must be a FrameLayout or a subclass, or the
   * lookup assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout fakeBottomSheet;

  /**
   * A plain View that is looked up separately from fakeBottomSheet; bind does not require it to
   * sit inside that FrameLayout.
   */
  @NonNull
  public final View fakeBottomSheetShadow;

  @NonNull
  public final SolrevexView headerBackground;

  @NonNull
  public final SolrevexView headerGradient;

  /**
   * ivBgThemePreview and ivThemePreview are only located; bind loads no image into either.
   */
  @NonNull
  public final AppCompatImageView ivBgThemePreview;

  @NonNull
  public final AppCompatImageView ivThemePreview;

  @NonNull
  public final MotionLayout rootThemePreview;

  @NonNull
  public final NestedScrollView scrollingContent;

  @NonNull
  public final AppCompatTextView tvCopyright;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes the views in field order. rootView and rootThemePreview are meant to be the same root,
   * and bind passes the one root for both.
   */
  public FragmentThemePreviewBinding(@NonNull MotionLayout rootView,
      @NonNull SolrevexView bgTopGradient, @NonNull SolrevexButton btnBack, @NonNull GoButton btnSet,
      @NonNull FrameLayout fakeBottomSheet, @NonNull View fakeBottomSheetShadow,
      @NonNull SolrevexView headerBackground, @NonNull SolrevexView headerGradient,
      @NonNull AppCompatImageView ivBgThemePreview, @NonNull AppCompatImageView ivThemePreview,
      @NonNull MotionLayout rootThemePreview, @NonNull NestedScrollView scrollingContent,
      @NonNull AppCompatTextView tvCopyright, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.btnSet = btnSet;
    this.fakeBottomSheet = fakeBottomSheet;
    this.fakeBottomSheetShadow = fakeBottomSheetShadow;
    this.headerBackground = headerBackground;
    this.headerGradient = headerGradient;
    this.ivBgThemePreview = ivBgThemePreview;
    this.ivThemePreview = ivThemePreview;
    this.rootThemePreview = rootThemePreview;
    this.scrollingContent = scrollingContent;
    this.tvCopyright = tvCopyright;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; when attachToParent is true, parent must be
    // non-null because it is added to directly.
    View root = inflater.inflate(R.layout.fragment_theme_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemePreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its name.
    int id;
    // Each null lookup breaks to the throw after this block, with id left holding the ID that
    // failed.
    missingId: {
      id = R.id.bg_top_gradient;
      SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btnBack;
      SolrevexButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSet;
      GoButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.fakeBottomSheet;
      FrameLayout fakeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomSheet == null) {
        break missingId;
      }

      id = R.id.fakeBottomSheetShadow;
      View fakeBottomSheetShadow = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomSheetShadow == null) {
        break missingId;
      }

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

      id = R.id.ivBgThemePreview;
      AppCompatImageView ivBgThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivBgThemePreview == null) {
        break missingId;
      }

      id = R.id.ivThemePreview;
      AppCompatImageView ivThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivThemePreview == null) {
        break missingId;
      }

      // The cast comes after nine successful lookups. A root of another class throws
      // ClassCastException only if those earlier children exist.
      MotionLayout rootThemePreview = (MotionLayout) rootView;

      id = R.id.scrollingContent;
      NestedScrollView scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      AppCompatTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast once more for rootView. It is the same instance passed as
      // rootThemePreview.
      return new FragmentThemePreviewBinding((MotionLayout) rootView, bgTopGradient, btnBack, btnSet,
          fakeBottomSheet, fakeBottomSheetShadow, headerBackground, headerGradient, ivBgThemePreview,
          ivThemePreview, rootThemePreview, scrollingContent, tvCopyright, tvTitle);
    }
    // For example, if ivThemePreview is missing, the message ends with its entry name
    // :id/ivThemePreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_choose_classic_color layout, so callers read
 * each child from a final field instead of searching for it again. The usual path is
 * inflate(inflater), then inflate(inflater, parent, attach), then bind(root), then the
 * constructor; bind can also be called on a view that was inflated elsewhere. bind looks up each
 * child by id and either returns a binding with every field filled or throws NullPointerException
 * naming the first id it could not find. The root must be a ConstraintLayout, and it is stored
 * twice, as rootView and as rootChooseClassicColor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the {@code FragmentChooseClassicColor} fragment layout.
 *
 * <p>Exposes the root view plus {@code public} child view references. Callers use
 * {@link #getRoot()} to obtain the inflated {@link ConstraintLayout}.</p>
 */
public final class FragmentChooseClassicColorBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. When the binding comes from bind, this is the same object as
   * rootChooseClassicColor.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final View borderThemePreview;

  @NonNull
  public final SolrevexButton btnBack;

  @NonNull
  public final GoButton btnPreview;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout fakeBottomSheet;

  @NonNull
  public final View fakeBottomSheetShadow;

  @NonNull
  public final AppCompatImageView ivThemePreview;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it refers to the root
   * rather than to a separate child.
   */
  @NonNull
  public final ConstraintLayout rootChooseClassicColor;

  @NonNull
  public final RecyclerView rvChooseColor;

  @NonNull
  public final AppCompatTextView tvThemeName;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FragmentChooseClassicColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolrevexView bgTopGradient, @NonNull View borderThemePreview,
      @NonNull SolrevexButton btnBack, @NonNull GoButton btnPreview, @NonNull ConstraintLayout content,
      @NonNull FrameLayout fakeBottomSheet, @NonNull View fakeBottomSheetShadow,
      @NonNull AppCompatImageView ivThemePreview, @NonNull ConstraintLayout rootChooseClassicColor,
      @NonNull RecyclerView rvChooseColor, @NonNull AppCompatTextView tvThemeName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgTopGradient = bgTopGradient;
    this.borderThemePreview = borderThemePreview;
    this.btnBack = btnBack;
    this.btnPreview = btnPreview;
    this.content = content;
    this.fakeBottomSheet = fakeBottomSheet;
    this.fakeBottomSheetShadow = fakeBottomSheetShadow;
    this.ivThemePreview = ivThemePreview;
    this.rootChooseClassicColor = rootChooseClassicColor;
    this.rvChooseColor = rvChooseColor;
    this.tvThemeName = tvThemeName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseClassicColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseClassicColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is still passed so it can build layout
    // params for the root, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_choose_classic_color, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseClassicColorBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the resource that was not found.
    int id;
    // Lookups run in field-name order. The first one that returns null breaks out and skips the
    // rest, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.bgTopGradient;
      // findChildViewById is generic, so its result is cast to SolrevexView by this assignment. A
      // view with this id but of another class fails with ClassCastException, not with the
      // missing-view error.
      SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.borderThemePreview;
      View borderThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (borderThemePreview == null) {
        break missingId;
      }

      id = R.id.btnBack;
      SolrevexButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      GoButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.ivThemePreview;
      AppCompatImageView ivThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivThemePreview == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and id is not updated. If rootView is not a
      // ConstraintLayout, this throws ClassCastException instead of the NullPointerException
      // below.
      ConstraintLayout rootChooseClassicColor = (ConstraintLayout) rootView;

      id = R.id.rvChooseColor;
      RecyclerView rvChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseColor == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      AppCompatTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast a second time for the
      // rootView parameter, giving the same object as rootChooseClassicColor.
      return new FragmentChooseClassicColorBinding((ConstraintLayout) rootView, bgTopGradient,
          borderThemePreview, btnBack, btnPreview, content, fakeBottomSheet,
          fakeBottomSheetShadow, ivThemePreview, rootChooseClassicColor, rvChooseColor,
          tvThemeName, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so a missing tvTitle gives a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

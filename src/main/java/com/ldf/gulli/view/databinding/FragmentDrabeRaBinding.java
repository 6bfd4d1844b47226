/*
 * Wraps the fragment_age_selector layout, whose ConstraintLayout root holds a background
 * container, back button, selection button, a nested ConstraintLayout named fakeBottomSheet, a
 * Lottie icon, a progress bar, a RecyclerView, a switch and several text views. inflate builds
 * that tree and passes it to bind, which resolves each of the thirteen looked-up children by id in
 * a fixed order, casts the root for the rootFragmentDrabeRa field, and returns a fully populated
 * instance or throws naming the first missing id. Once bind returns, every field is final and
 * non-null.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton;

public final class FragmentDrabeRaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundContainer;

  @NonNull
  public final SolrevexButton btnBack;

  @NonNull
  public final LinearLayout btnSelect;

  @NonNull
  public final ConstraintLayout fakeBottomSheet;

  @NonNull
  public final LottieAnimationView lottieIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout rootFragmentDrabeRa;

  /**
   * Typed as plain View, so whatever class sits under selected_age is accepted.
   */
  @NonNull
  public final View selectedAge;

  @NonNull
  public final SolrevexSwitchButton switchTousMode;

  @NonNull
  public final AppCompatTextView tvRestrictionDesc;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Plain View found under the id named view; like selectedAge, it need not be any particular
   * subclass.
   */
  @NonNull
  public final View view;

  /**
   * rootView, rootFragmentDrabeRa and fakeBottomSheet are all ConstraintLayout, so mixing up those
   * three arguments still compiles; bind passes the root for the first two and the looked-up child
   * for fakeBottomSheet.
   */
  public FragmentDrabeRaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundContainer, @NonNull SolrevexButton btnBack,
      @NonNull LinearLayout btnSelect, @NonNull ConstraintLayout fakeBottomSheet,
      @NonNull LottieAnimationView lottieIcon, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootFragmentDrabeRa,
      @NonNull View selectedAge, @NonNull SolrevexSwitchButton switchTousMode,
      @NonNull AppCompatTextView tvRestrictionDesc, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.btnBack = btnBack;
    this.btnSelect = btnSelect;
    this.fakeBottomSheet = fakeBottomSheet;
    this.lottieIcon = lottieIcon;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rootFragmentDrabeRa = rootFragmentDrabeRa;
    this.selectedAge = selectedAge;
    this.switchTousMode = switchTousMode;
    this.tvRestrictionDesc = tvRestrictionDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrabeRaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrabeRaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own ConstraintLayout rather than parent; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_age_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrabeRaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // The order of lookups decides which id is reported: with both lottie_icon and tv_subtitle
    // absent, the message names lottie_icon. A child of the wrong class throws ClassCastException
    // at its assignment instead.
    missingId: {
      id = R.id.background_container;
      FrameLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.btn_back;
      SolrevexButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_select;
      LinearLayout btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.fake_bottom_sheet;
      ConstraintLayout fakeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomSheet == null) {
        break missingId;
      }

      id = R.id.lottie_icon;
      LottieAnimationView lottieIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast, not looked up, because this field is the root itself; a root of another class throws
      // ClassCastException here, after the first seven children were already found.
      ConstraintLayout rootFragmentDrabeRa = (ConstraintLayout) rootView;

      id = R.id.selected_age;
      View selectedAge = ViewBindings.findChildViewById(rootView, id);
      if (selectedAge == null) {
        break missingId;
      }

      id = R.id.switch_tous_mode;
      SolrevexSwitchButton switchTousMode = ViewBindings.findChildViewById(rootView, id);
      if (switchTousMode == null) {
        break missingId;
      }

      id = R.id.tv_restriction_desc;
      AppCompatTextView tvRestrictionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictionDesc == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast root and rootFragmentDrabeRa are the same object, so the two root fields are
      // equal by reference.
      return new FragmentDrabeRaBinding((ConstraintLayout) rootView, backgroundContainer,
          btnBack, btnSelect, fakeBottomSheet, lottieIcon, progress, recyclerView,
          rootFragmentDrabeRa, selectedAge, switchTousMode, tvRestrictionDesc, tvSubtitle,
          tvTitle, view);
    }
    // id still holds the id of the failed lookup, giving a name such as package:id/tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

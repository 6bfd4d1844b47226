/*
 * Binds the parental data screen, whose ConstraintLayout root carries a header, a ScrollView, a
 * back button, consent and AT Internet text views and a SolrevexSwitchButton. Each inflate
 * overload inflates the layout and passes the root to bind, which checks twelve required child ids
 * one after another and throws on the first one absent. Only when every lookup succeeds is the
 * constructor called, so a built binding never holds a null view.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

public final class ParentalDataFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final AppCompatTextView btnAtInternet;

  @NonNull
  public final SolrevexButton btnBack;

  @NonNull
  public final AppCompatTextView btnModifyConsent;

  /**
   * Typed as plain View, so any widget under header_background binds; only its absence makes bind
   * fail.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final Guideline headerGuideline;

  /**
   * The view under recycler_view is typed ScrollView, so bind casts to ScrollView and any other
   * widget type under that id throws ClassCastException.
   */
  @NonNull
  public final ScrollView recyclerView;

  @NonNull
  public final View roundedBackground;

  @NonNull
  public final SolrevexSwitchButton switchAtInternet;

  @NonNull
  public final AppCompatTextView tvAtInternetDesc;

  @NonNull
  public final AppCompatTextView tvAtInternetTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the twelve children unchecked. Five AppCompatTextView parameters share one type, so
   * swapping two of them still compiles and binds the wrong text view.
   */
  public ParentalDataFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolrevexView bgTopGradient, @NonNull AppCompatTextView btnAtInternet,
      @NonNull SolrevexButton btnBack, @NonNull AppCompatTextView btnModifyConsent,
      @NonNull View headerBackground, @NonNull Guideline headerGuideline,
      @NonNull ScrollView recyclerView, @NonNull View roundedBackground,
      @NonNull SolrevexSwitchButton switchAtInternet, @NonNull AppCompatTextView tvAtInternetDesc,
      @NonNull AppCompatTextView tvAtInternetTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgTopGradient = bgTopGradient;
    this.btnAtInternet = btnAtInternet;
    this.btnBack = btnBack;
    this.btnModifyConsent = btnModifyConsent;
    this.headerBackground = headerBackground;
    this.headerGuideline = headerGuideline;
    this.recyclerView = recyclerView;
    this.roundedBackground = roundedBackground;
    this.switchAtInternet = switchAtInternet;
    this.tvAtInternetDesc = tvAtInternetDesc;
    this.tvAtInternetTitle = tvAtInternetTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout type so callers can use it without casting the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentalDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentalDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind; parent, if given,
    // only supplies layout params. attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.parental_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentalDataFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; if bg_top_gradient and tv_title were
      // both missing, the first break fires at bg_top_gradient and only that id is reported.
      id = R.id.bg_top_gradient;
      SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btnAtInternet;
      AppCompatTextView btnAtInternet = ViewBindings.findChildViewById(rootView, id);
      if (btnAtInternet == null) {
        break missingId;
      }

      id = R.id.btnBack;
      SolrevexButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnModifyConsent;
      AppCompatTextView btnModifyConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyConsent == null) {
        break missingId;
      }

      id = R.id.header_background;
      // Plain View lookup: no cast can fail here, only a missing id.
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      // Guideline is a View subclass, so it is found by id like the other children.
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ScrollView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rounded_background;
      View roundedBackground = ViewBindings.findChildViewById(rootView, id);
      if (roundedBackground == null) {
        break missingId;
      }

      id = R.id.switch_at_internet;
      SolrevexSwitchButton switchAtInternet = ViewBindings.findChildViewById(rootView, id);
      if (switchAtInternet == null) {
        break missingId;
      }

      id = R.id.tv_at_internet_desc;
      AppCompatTextView tvAtInternetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAtInternetDesc == null) {
        break missingId;
      }

      id = R.id.tv_at_internet_title;
      AppCompatTextView tvAtInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAtInternetTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs last, after all twelve children are found, and
      // argument order must match the constructor's.
      return new ParentalDataFragmentBinding((ConstraintLayout) rootView, bgTopGradient,
          btnAtInternet, btnBack, btnModifyConsent, headerBackground, headerGuideline, recyclerView,
          roundedBackground, switchAtInternet, tvAtInternetDesc, tvAtInternetTitle, tvTitle);
    }
    // id names the failed lookup, so the exception reports the first missing view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

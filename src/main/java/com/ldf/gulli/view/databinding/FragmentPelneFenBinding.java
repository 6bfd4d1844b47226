/*
 * Wraps the fragment_age_gate layout, a ConstraintLayout that holds a code display, an erase
 * button, a back button, background views, several text views and an included numeric pad. inflate
 * builds the tree and passes it to bind, which resolves each child by id in a fixed order. The
 * numeric pad is found as a plain View and then handed to PelneFenNumericPadBinding.bind, so its
 * own children are bound before the rest of this layout is checked. The result is one object
 * giving direct access to this layout's views and to the pad's binding.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoImageButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDisplayView;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

public final class FragmentPelneFenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Plain View, so any class under bg_rounded is accepted.
   */
  @NonNull
  public final View bgRounded;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexButton btnBack;

  @NonNull
  public final GoImageButton btnErase;

  /**
   * This is a nested binding for an included layout, not a plain view. Its children are resolved
   * by PelneFenNumericPadBinding.bind.
   */
  @NonNull
  public final PelneFenNumericPadBinding childSecurityNumericPad;

  /**
   * Same instance as rootView, filled from the root by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout rootFragmentPelneFen;

  /**
   * The child under security_code_display must be this custom view class, or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final PelneFenDisplayView securityCodeDisplay;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvExplanation;

  @NonNull
  public final AppCompatTextView tvLiteralNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FragmentPelneFenBinding(@NonNull ConstraintLayout rootView, @NonNull View bgRounded,
      @NonNull SolrevexView bgTopGradient, @NonNull SolrevexButton btnBack,
      @NonNull GoImageButton btnErase,
      @NonNull PelneFenNumericPadBinding childSecurityNumericPad,
      @NonNull ConstraintLayout rootFragmentPelneFen,
      @NonNull PelneFenDisplayView securityCodeDisplay, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvExplanation, @NonNull AppCompatTextView tvLiteralNumber,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgRounded = bgRounded;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.btnErase = btnErase;
    this.childSecurityNumericPad = childSecurityNumericPad;
    this.rootFragmentPelneFen = rootFragmentPelneFen;
    this.securityCodeDisplay = securityCodeDisplay;
    this.tvError = tvError;
    this.tvExplanation = tvExplanation;
    this.tvLiteralNumber = tvLiteralNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelneFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelneFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the ConstraintLayout itself rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_age_gate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelneFenBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Lookups run top to bottom and the first failure wins: if btn_erase and tv_error are both
    // missing, the message reports btn_erase.
    missingId: {
      id = R.id.bg_rounded;
      View bgRounded = ViewBindings.findChildViewById(rootView, id);
      if (bgRounded == null) {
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

      id = R.id.btn_erase;
      GoImageButton btnErase = ViewBindings.findChildViewById(rootView, id);
      if (btnErase == null) {
        break missingId;
      }

      id = R.id.child_security_numeric_pad;
      // Looked up as plain View because only the included layout's root is needed here; its typed
      // children come from the nested bind.
      View childSecurityNumericPad = ViewBindings.findChildViewById(rootView, id);
      if (childSecurityNumericPad == null) {
        break missingId;
      }
      // Any exception the nested bind throws propagates straight out of this method, skipping the
      // handler below, and the remaining lookups never run.
      PelneFenNumericPadBinding binding_childSecurityNumericPad = PelneFenNumericPadBinding.bind(childSecurityNumericPad);

      // A root that is not a ConstraintLayout throws ClassCastException here, after the pad has
      // already been bound.
      ConstraintLayout rootFragmentPelneFen = (ConstraintLayout) rootView;

      id = R.id.security_code_display;
      PelneFenDisplayView securityCodeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeDisplay == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      AppCompatTextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_literal_number;
      AppCompatTextView tvLiteralNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLiteralNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same ConstraintLayout goes in as both rootView and rootFragmentPelneFen. Argument order
      // must follow the constructor's parameter list.
      return new FragmentPelneFenBinding((ConstraintLayout) rootView, bgRounded, bgTopGradient,
          btnBack, btnErase, binding_childSecurityNumericPad, rootFragmentPelneFen,
          securityCodeDisplay, tvError, tvExplanation, tvLiteralNumber, tvTitle);
    }
    // id is left at the failed lookup's value, giving a message such as Missing required view with
    // ID: package:id/tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

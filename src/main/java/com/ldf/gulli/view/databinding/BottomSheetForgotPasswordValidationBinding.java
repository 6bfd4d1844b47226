/*
 * Maps the bottom_sheet_forgot_password_validation layout to a GoButton and an AppCompatTextView
 * plus the ConstraintLayout root; inflate creates the tree and delegates to bind, which does the
 * lookups and builds the object, so every path that returns an instance has found both views.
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

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;

/**
 * Holds the views of R.layout.bottom_sheet_forgot_password_validation.
 * Every field is set once in the constructor and is never null.
 */
public final class BottomSheetForgotPasswordValidationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoButton btnAgree;

  @NonNull
  public final AppCompatTextView tvDescription;

  public BottomSheetForgotPasswordValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoButton btnAgree, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetForgotPasswordValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetForgotPasswordValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_forgot_password_validation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetForgotPasswordValidationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnAgree;
      // The assignment casts the found view, so a view with this id but another type throws
      // ClassCastException rather than breaking out.
      GoButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      // Looked up only after btnAgree is found; if btnAgree is absent the message names btnAgree
      // and this search never runs.
      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new BottomSheetForgotPasswordValidationBinding((ConstraintLayout) rootView, btnAgree,
          tvDescription);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

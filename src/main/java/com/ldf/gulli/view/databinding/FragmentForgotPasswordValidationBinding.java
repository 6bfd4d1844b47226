/*
 * Turns the forgot-password validation layout into one object with final, typed references to its
 * views. inflate builds R.layout.fragment_forgot_password_validation and hands the tree to bind.
 * bind can also be called directly on a tree inflated elsewhere. It looks up eight required
 * descendants by id in a fixed order, casts the root to ConstraintLayout and passes every
 * reference to the constructor. The first id it cannot find ends the call with a
 * NullPointerException naming that resource, so any instance a caller gets has every view present.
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
import com.google.android.material.button.MaterialButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;

public final class FragmentForgotPasswordValidationBinding implements ViewBinding {
  /**
   * Same object as rootFragmentForgotPasswordValidation: bind casts the one view it receives and
   * passes it in both positions.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolrevexButton btnClose;

  @NonNull
  public final MaterialButton btnNotReceived;

  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final GoButton btnValidate;

  @NonNull
  public final ConstraintLayout rootFragmentForgotPasswordValidation;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValidation;

  public FragmentForgotPasswordValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolrevexButton btnClose, @NonNull MaterialButton btnNotReceived,
      @NonNull MaterialButton btnResend, @NonNull GoButton btnValidate,
      @NonNull ConstraintLayout rootFragmentForgotPasswordValidation, @NonNull View separator,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValidation) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNotReceived = btnNotReceived;
    this.btnResend = btnResend;
    this.btnValidate = btnValidate;
    this.rootFragmentForgotPasswordValidation = rootFragmentForgotPasswordValidation;
    this.separator = separator;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvValidation = tvValidation;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root, and attaching is done by hand below only on request.
    View root = inflater.inflate(R.layout.fragment_forgot_password_validation, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException, so
      // callers asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordValidationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      id = R.id.btnClose;
      // The result type is fixed by the assignment target, so a view found under this id with an
      // incompatible class fails with ClassCastException here rather than reaching the break.
      SolrevexButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Example: if btnClose is found but btnNotReceived is not, the break fires while id equals
      // R.id.btnNotReceived, so the message names that view and no later id is searched.
      id = R.id.btnNotReceived;
      MaterialButton btnNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnNotReceived == null) {
        break missingId;
      }

      id = R.id.btnResend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      GoButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the four button lookups have passed.
      ConstraintLayout rootFragmentForgotPasswordValidation = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidation;
      AppCompatTextView tvValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvValidation == null) {
        break missingId;
      }

      return new FragmentForgotPasswordValidationBinding((ConstraintLayout) rootView, btnClose,
          btnNotReceived, btnResend, btnValidate, rootFragmentForgotPasswordValidation, separator,
          tvDesc, tvTitle, tvValidation);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_forgot_password layout's views to typed fields with a ConstraintLayout root.
 * inflate passes the inflated root to bind. bind finds six descendants by id, casts the root, and
 * throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolrevexButton btnBack;

  @NonNull
  public final GoButton btnValidate;

  @NonNull
  public final FormInput inputEmail;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootFragmentForgotPassword;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolrevexButton btnBack, @NonNull GoButton btnValidate, @NonNull FormInput inputEmail,
      @NonNull ConstraintLayout rootFragmentForgotPassword, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnValidate = btnValidate;
    this.inputEmail = inputEmail;
    this.rootFragmentForgotPassword = rootFragmentForgotPassword;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the inflater returns the layout's
    // own root for bind rather than parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On a null lookup, the labelled break exits with id still holding the view being tried, which
   * the error then names.
   */
  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btnBack;
      SolrevexButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      GoButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      FormInput inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after three lookups
      // have passed.
      ConstraintLayout rootFragmentForgotPassword = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // tvDesc and tvTitle share a type, so their positional order must match the constructor, or
      // they would be bound swapped without any error.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnBack, btnValidate,
          inputEmail, rootFragmentForgotPassword, scrollView, tvDesc, tvTitle);
    }
    // The message carries the full package:type/entry resource name, for example one ending in
    // id/inputEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the bottom_sheet_find_address layout to typed view references: both inflate overloads build
 * the tree and pass its root to bind, which finds the button, the FormInput and the RecyclerView
 * beneath it and wraps them with the root in one object whose fields never change. bind can also
 * be called on a tree built elsewhere.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput;

/**
 * Holds the views of R.layout.bottom_sheet_find_address.
 * Every field is set once in the constructor and is never null.
 */
public final class BottomSheetFindAddressBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be one or a
   * ClassCastException follows.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoButton btnValidate;

  @NonNull
  public final FormInput input;

  @NonNull
  public final RecyclerView suggestions;

  public BottomSheetFindAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoButton btnValidate, @NonNull FormInput input, @NonNull RecyclerView suggestions) {
    this.rootView = rootView;
    this.btnValidate = btnValidate;
    this.input = input;
    this.suggestions = suggestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFindAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFindAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; parent is passed only so the root gets layout params from
    // it, and attaching, which needs a non-null parent, is done by hand.
    View root = inflater.inflate(R.layout.bottom_sheet_find_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFindAddressBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the first missing view: with
      // btnValidate found and input absent, the error names input and suggestions is not searched.
      id = R.id.btnValidate;
      GoButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.input;
      FormInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.suggestions;
      RecyclerView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      return new BottomSheetFindAddressBinding((ConstraintLayout) rootView, btnValidate, input,
          suggestions);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

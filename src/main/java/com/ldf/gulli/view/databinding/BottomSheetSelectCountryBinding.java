/*
 * Maps the bottom_sheet_select_country layout to its RecyclerView and FormInput plus the
 * ConstraintLayout root; inflate inflates and calls bind, and bind finds both children, throws if
 * either is absent and otherwise returns the wrapper.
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

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput;

/**
 * Holds the views of R.layout.bottom_sheet_select_country.
 * Every field is set once in the constructor and is never null.
 */
public final class BottomSheetSelectCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound as found; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView countries;

  @NonNull
  public final FormInput input;

  public BottomSheetSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countries, @NonNull FormInput input) {
    this.rootView = rootView;
    this.countries = countries;
    this.input = input;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attaching inflate would return parent instead of the layout's root, so attach is forced
    // false and done afterwards, keeping bind's argument the root.
    View root = inflater.inflate(R.layout.bottom_sheet_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectCountryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // countries is searched first, so if both views are missing the message names countries.
      id = R.id.countries;
      RecyclerView countries = ViewBindings.findChildViewById(rootView, id);
      if (countries == null) {
        break missingId;
      }

      id = R.id.input;
      FormInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Reached only when both are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BottomSheetSelectCountryBinding((ConstraintLayout) rootView, countries, input);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

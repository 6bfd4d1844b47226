/*
 * Gives typed access to the views of R.layout.bottom_sheet_allow_access: the buttons
 * btnAllowAccess and btnLater, a title and a description, with the root exposed both as rootView
 * and as container. inflate builds the layout and calls bind, which looks up each required child
 * by id. bind throws naming the first child it cannot find, and otherwise fills the final fields
 * through the constructor.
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

public final class BottomSheetAllowAccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoButton btnAllowAccess;

  @NonNull
  public final GoButton btnLater;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes views that are already resolved and performs no checks, so the non-null guarantee comes
   * only from bind.
   */
  public BottomSheetAllowAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoButton btnAllowAccess, @NonNull GoButton btnLater,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAllowAccess = btnAllowAccess;
    this.btnLater = btnLater;
    this.container = container;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAllowAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAllowAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach set to false, the root gets layout params derived from parent.
    // It is attached manually only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_allow_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAllowAccessBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // The lookup order is btn_allow_access, btn_later, tv_description, tv_title. id tracks the
    // current lookup, so the error names the first missing view.
    missingId: {
      id = R.id.btn_allow_access;
      GoButton btnAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAccess == null) {
        break missingId;
      }

      id = R.id.btn_later;
      GoButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      // This is the same object as the root, so it needs no lookup and has no failure case.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BottomSheetAllowAccessBinding((ConstraintLayout) rootView, btnAllowAccess, btnLater,
          container, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

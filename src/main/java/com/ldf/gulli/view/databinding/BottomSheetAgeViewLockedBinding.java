/*
 * Gives typed access to the views of R.layout.bottom_sheet_age_view_locked: an OK button, a title
 * and a description, with the root exposed twice, as rootView and as container. inflate creates
 * the layout and defers to bind. bind resolves each required child by id and either returns a
 * complete binding or throws naming the missing id.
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

public final class BottomSheetAgeViewLockedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets container to this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoButton btnOk;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  public BottomSheetAgeViewLockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoButton btnOk, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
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
  public static BottomSheetAgeViewLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAgeViewLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the addView below. That call
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_age_view_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAgeViewLockedBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Children are checked in the order btn_ok, tv_description, tv_title, and id is reassigned
    // before each lookup. If tv_description and tv_title are both absent, the error reports
    // tv_description.
    missingId: {
      id = R.id.btn_ok;
      GoButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // container needs no lookup because it is the root, so it can never be the reported missing
      // view.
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

      return new BottomSheetAgeViewLockedBinding((ConstraintLayout) rootView, btnOk, container,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

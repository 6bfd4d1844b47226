/*
 * Gives typed access to the views of the bottom_sheet_edit_profile layout. inflate builds the tree
 * and passes its root to bind. bind looks up an agree button, a cancel button and two text views,
 * and wraps them with the root cast to ConstraintLayout. The two buttons are typed differently,
 * GoButton and MaterialButton, and each lookup yields the type of the variable it is assigned to.
 * The first child that is missing makes bind throw a NullPointerException naming that id.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltevo.gotools.views.GoButton;
import com.google.android.material.button.MaterialButton;
import com.ldf.gulli.view.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetEditProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoButton btnAgree;

  /**
   * Typed as MaterialButton, unlike btnAgree. The generic lookup result is cast to this type on
   * assignment, so a view with this id of another class throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  public BottomSheetEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoButton btnAgree, @NonNull MaterialButton btnCancel,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's layout params without attaching it. A true attachToParent
    // then adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditProfileBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null exits with id naming it. For example, if
    // btnAgree is found but btnCancel is not, the message names R.id.btnCancel.
    missingId: {
      id = R.id.btnAgree;
      GoButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root happens only after every lookup succeeds. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new BottomSheetEditProfileBinding((ConstraintLayout) rootView, btnAgree, btnCancel,
          tvDescription, tvTitle);
    }
    // Only a break reaches this line. getResourceName gives the readable name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of R.layout.bottom_sheet_birthdate: a validate button, a
 * DatePicker held in the field spinner, and a title. inflate builds the layout and calls bind,
 * which finds the three required children by id and throws naming the first one missing.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;

public final class BottomSheetBirthdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoButton btnValidate;

  /**
   * If the view under the spinner id is not a DatePicker, bind throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public final DatePicker spinner;

  @NonNull
  public final AppCompatTextView tvTitle;

  public BottomSheetBirthdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoButton btnValidate, @NonNull DatePicker spinner,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnValidate = btnValidate;
    this.spinner = spinner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching waits for the addView below. If
    // attachToParent is true and parent is null, that call throws.
    View root = inflater.inflate(R.layout.bottom_sheet_birthdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBirthdateBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Lookups run in the order btn_validate, spinner, tv_title. id is updated before each one, so
    // the error always names the view that failed.
    missingId: {
      id = R.id.btn_validate;
      GoButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.spinner;
      DatePicker spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BottomSheetBirthdateBinding((ConstraintLayout) rootView, btnValidate, spinner,
          tvTitle);
    }
    // getResourceName produces a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

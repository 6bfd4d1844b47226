/*
 * Gives typed access to the views of R.layout.bottom_sheet_change_email, whose root is a
 * NestedScrollView rather than a ConstraintLayout. The views are cancel and validate buttons,
 * FormInput fields for the old email, the new email and its confirmation, and a title. inflate
 * builds the layout and calls bind, which finds all six children by id and throws naming the first
 * missing one. No field aliases the root.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SmallUnderlineButton;
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput;

public final class BottomSheetChangeEmailBinding implements ViewBinding {
  /**
   * getRoot returns this root typed as NestedScrollView, so callers get the concrete type without
   * a cast.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SmallUnderlineButton btnCancel;

  @NonNull
  public final GoButton btnValidate;

  @NonNull
  public final FormInput inputNewEmail;

  @NonNull
  public final FormInput inputOldEmail;

  @NonNull
  public final FormInput inputValidateNewEmail;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the given views without checks; bind is what guarantees that none of them is null.
   */
  public BottomSheetChangeEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull SmallUnderlineButton btnCancel, @NonNull GoButton btnValidate,
      @NonNull FormInput inputNewEmail, @NonNull FormInput inputOldEmail,
      @NonNull FormInput inputValidateNewEmail, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnValidate = btnValidate;
    this.inputNewEmail = inputNewEmail;
    this.inputOldEmail = inputOldEmail;
    this.inputValidateNewEmail = inputValidateNewEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done below. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChangeEmailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // The lookup order is btn_cancel, btn_validate, input_new_email, input_old_email,
    // input_validate_new_email, tv_title. Because id is updated first, if input_old_email and
    // tv_title are both absent, the error names input_old_email.
    missingId: {
      id = R.id.btn_cancel;
      SmallUnderlineButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_validate;
      GoButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.input_new_email;
      FormInput inputNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputNewEmail == null) {
        break missingId;
      }

      id = R.id.input_old_email;
      FormInput inputOldEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputOldEmail == null) {
        break missingId;
      }

      id = R.id.input_validate_new_email;
      FormInput inputValidateNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputValidateNewEmail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new BottomSheetChangeEmailBinding((NestedScrollView) rootView, btnCancel, btnValidate,
          inputNewEmail, inputOldEmail, inputValidateNewEmail, tvTitle);
    }
    // getResourceName gives the package:id/entry form of the last id tried, for use in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

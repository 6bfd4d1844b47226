/*
 * Gives typed access to the views of R.layout.bottom_sheet_change_password, whose root is a
 * NestedScrollView. The views are cancel and validate buttons, FormInput fields for the old
 * password, the new one and its confirmation, four numbered condition text views, and a title.
 * inflate builds the layout and passes its root to bind, which resolves the ten children by id in
 * a fixed order. bind throws naming the first missing one, and otherwise fills the final fields
 * through the constructor. Nothing here reads or changes the views' content; callers work on the
 * fields directly.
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

public final class BottomSheetChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NestedScrollView; no other field refers to the root.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final SmallUnderlineButton btnCancel;

  @NonNull
  public final GoButton btnValidate;

  @NonNull
  public final FormInput inputNewPassword;

  @NonNull
  public final FormInput inputOldPassword;

  @NonNull
  public final FormInput inputValidateNewPassword;

  /**
   * The four condition views are separate fields, not an array. Adding a fifth means a new field,
   * a new constructor parameter and a new lookup in bind.
   */
  @NonNull
  public final AppCompatTextView tvPasswordCondition1;

  @NonNull
  public final AppCompatTextView tvPasswordCondition2;

  @NonNull
  public final AppCompatTextView tvPasswordCondition3;

  @NonNull
  public final AppCompatTextView tvPasswordCondition4;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns the eleven views in parameter order without checks. bind guarantees they are non-null,
   * and a caller using the constructor directly must guarantee the same.
   */
  public BottomSheetChangePasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull SmallUnderlineButton btnCancel, @NonNull GoButton btnValidate,
      @NonNull FormInput inputNewPassword, @NonNull FormInput inputOldPassword,
      @NonNull FormInput inputValidateNewPassword, @NonNull AppCompatTextView tvPasswordCondition1,
      @NonNull AppCompatTextView tvPasswordCondition2,
      @NonNull AppCompatTextView tvPasswordCondition3,
      @NonNull AppCompatTextView tvPasswordCondition4, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnValidate = btnValidate;
    this.inputNewPassword = inputNewPassword;
    this.inputOldPassword = inputOldPassword;
    this.inputValidateNewPassword = inputValidateNewPassword;
    this.tvPasswordCondition1 = tvPasswordCondition1;
    this.tvPasswordCondition2 = tvPasswordCondition2;
    this.tvPasswordCondition3 = tvPasswordCondition3;
    this.tvPasswordCondition4 = tvPasswordCondition4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached by the addView below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is updated before each of the ten lookups, so a break leaves it on the first missing
    // child. For example, if tv_password_condition_3 and tv_title are both absent, the error names
    // tv_password_condition_3.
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

      id = R.id.input_new_password;
      FormInput inputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.input_old_password;
      FormInput inputOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputOldPassword == null) {
        break missingId;
      }

      id = R.id.input_validate_new_password;
      FormInput inputValidateNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputValidateNewPassword == null) {
        break missingId;
      }

      // The condition ids are checked in numeric order, from 1 to 4.
      id = R.id.tv_password_condition_1;
      AppCompatTextView tvPasswordCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCondition1 == null) {
        break missingId;
      }

      id = R.id.tv_password_condition_2;
      AppCompatTextView tvPasswordCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCondition2 == null) {
        break missingId;
      }

      id = R.id.tv_password_condition_3;
      AppCompatTextView tvPasswordCondition3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCondition3 == null) {
        break missingId;
      }

      id = R.id.tv_password_condition_4;
      AppCompatTextView tvPasswordCondition4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCondition4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new BottomSheetChangePasswordBinding((NestedScrollView) rootView, btnCancel, btnValidate,
          inputNewPassword, inputOldPassword, inputValidateNewPassword, tvPasswordCondition1,
          tvPasswordCondition2, tvPasswordCondition3, tvPasswordCondition4, tvTitle);
    }
    // The message carries the resource name of that id, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of R.layout.bottom_sheet_backdoor_piano. These are close and
 * mail buttons, login and password FormInput fields, a title, the deviceId and userId TextViews,
 * and a nested content layout. inflate builds the layout and calls bind, which resolves all eight
 * children by id in a fixed order. content is a separate ConstraintLayout found by its own id, not
 * the root itself.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SmallUnderlineButton;
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput;

public final class BottomSheetBackdoorPianoBinding implements ViewBinding {
  /**
   * The root ConstraintLayout returned by getRoot, which is a different object from content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmallUnderlineButton btnClose;

  @NonNull
  public final GoButton btnMail;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final FormInput inputLogin;

  @NonNull
  public final FormInput inputPassword;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView userId;

  /**
   * Assigns the views as given without checking them; bind is the path that guarantees each one is
   * non-null.
   */
  public BottomSheetBackdoorPianoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmallUnderlineButton btnClose, @NonNull GoButton btnMail,
      @NonNull ConstraintLayout content, @NonNull TextView deviceId, @NonNull FormInput inputLogin,
      @NonNull FormInput inputPassword, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView userId) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMail = btnMail;
    this.content = content;
    this.deviceId = deviceId;
    this.inputLogin = inputLogin;
    this.inputPassword = inputPassword;
    this.tvTitle = tvTitle;
    this.userId = userId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBackdoorPianoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBackdoorPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done by the addView below. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_backdoor_piano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBackdoorPianoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is reassigned before each of the eight lookups, so a break leaves it on the first missing
    // child. The order is btn_close, btn_mail, content, device_id, input_login, input_password,
    // tv_title, user_id.
    missingId: {
      id = R.id.btn_close;
      SmallUnderlineButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_mail;
      GoButton btnMail = ViewBindings.findChildViewById(rootView, id);
      if (btnMail == null) {
        break missingId;
      }

      id = R.id.content;
      // content is a descendant rather than the root, so it can be absent and is checked like any
      // other child.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.input_login;
      FormInput inputLogin = ViewBindings.findChildViewById(rootView, id);
      if (inputLogin == null) {
        break missingId;
      }

      id = R.id.input_password;
      FormInput inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BottomSheetBackdoorPianoBinding((ConstraintLayout) rootView, btnClose, btnMail,
          content, deviceId, inputLogin, inputPassword, tvTitle, userId);
    }
    // For example, if only user_id is missing, id still holds R.id.user_id and the resource name
    // ends in id/user_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

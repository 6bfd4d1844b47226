/*
 * Gives typed access to the views of R.layout.bottom_sheet_bookmark: cancel, create-account and
 * login buttons, a title, a description, and an included card. inflate builds the layout and hands
 * the root to bind, which resolves each child by id in a fixed order. bind wraps the card's root
 * in its own binding and throws naming the first id it cannot find.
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
import com.google.android.material.button.MaterialButton;
import com.ldf.gulli.view.R;

/**
 * Binds R.layout.bottom_sheet_bookmark. zenneMex is a nested binding for an included layout, not a
 * View, and container is rootView itself.
 */
public final class BottomSheetBookmarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, unlike btnCreateAccount and btnLogin, which are GoButton.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final GoButton btnCreateAccount;

  @NonNull
  public final GoButton btnLogin;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ItemVideoMaxCardBinding zenneMex;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  public BottomSheetBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull GoButton btnCreateAccount,
      @NonNull GoButton btnLogin, @NonNull ConstraintLayout container,
      @NonNull ItemVideoMaxCardBinding zenneMex, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateAccount = btnCreateAccount;
    this.btnLogin = btnLogin;
    this.container = container;
    this.zenneMex = zenneMex;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens in the addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBookmarkBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. The order
    // is btn_cancel, btn_create_account, btn_login, solrevex_max, tv_description, tv_title.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_create_account;
      GoButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btn_login;
      GoButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      // The field zenneMex is filled from the view under id solrevex_max. The two names differ, so
      // look for solrevex_max when editing the layout.
      id = R.id.solrevex_max;
      View zenneMex = ViewBindings.findChildViewById(rootView, id);
      if (zenneMex == null) {
        break missingId;
      }
      // Runs only after the included root was found, so ItemVideoMaxCardBinding.bind always
      // receives a non-null view. It also runs before tv_description and tv_title are checked, so
      // anything it throws surfaces before those lookups and no binding is returned.
      ItemVideoMaxCardBinding binding_zenneMex = ItemVideoMaxCardBinding.bind(zenneMex);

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

      // The nested binding is stored in place of the raw view, so callers reach the card's views
      // through zenneMex.
      return new BottomSheetBookmarkBinding((ConstraintLayout) rootView, btnCancel, btnCreateAccount,
          btnLogin, container, binding_zenneMex, tvDescription, tvTitle);
    }
    // Only this method's own lookups reach here, and the resource name is built from the last id
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_login layout, a ConstraintLayout root holding two FormInput fields, three
 * GoButton buttons, a text view used as a button, a scroll view, a frame and two text views. The
 * inflate overloads produce the view tree and pass it to bind. bind resolves each child by id in a
 * fixed order and then hands the results to the constructor, or throws at the first id it cannot
 * resolve.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoButton btnDiscover;

  @NonNull
  public final GoButton btnLogin;

  @NonNull
  public final AppCompatTextView btnPasswordForgotten;

  @NonNull
  public final GoButton btnRegister;

  @NonNull
  public final FrameLayout fakeBottomSheet;

  @NonNull
  public final FormInput inputLogin;

  @NonNull
  public final FormInput inputPassword;

  /**
   * The same object as rootView; bind obtains it by casting the passed view.
   */
  @NonNull
  public final ConstraintLayout rootFragmentLogin;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns each reference once to a final field; it performs no lookups or checks of its own.
   */
  public FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull GoButton btnDiscover,
      @NonNull GoButton btnLogin, @NonNull AppCompatTextView btnPasswordForgotten,
      @NonNull GoButton btnRegister, @NonNull FrameLayout fakeBottomSheet,
      @NonNull FormInput inputLogin, @NonNull FormInput inputPassword,
      @NonNull ConstraintLayout rootFragmentLogin, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDiscover = btnDiscover;
    this.btnLogin = btnLogin;
    this.btnPasswordForgotten = btnPasswordForgotten;
    this.btnRegister = btnRegister;
    this.fakeBottomSheet = fakeBottomSheet;
    this.inputLogin = inputLogin;
    this.inputPassword = inputPassword;
    this.rootFragmentLogin = rootFragmentLogin;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the returned root is detached and its layout_
   * attributes are not applied against any parent.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, which makes it return the login root itself; the real attach,
    // if requested, is the addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Seven lookups run before the root cast and two after it; id always holds the id of the
    // lookup in progress, so the break reports exactly the view that failed.
    missingId: {
      id = R.id.btnDiscover;
      GoButton btnDiscover = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscover == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      GoButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnPasswordForgotten;
      AppCompatTextView btnPasswordForgotten = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordForgotten == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      GoButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.fakeBottomSheet;
      FrameLayout fakeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomSheet == null) {
        break missingId;
      }

      id = R.id.inputLogin;
      FormInput inputLogin = ViewBindings.findChildViewById(rootView, id);
      if (inputLogin == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      FormInput inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      // The root is not searched for by id but cast directly; a different root type throws
      // ClassCastException here, before scrollView, tvDesc and tvTitle are checked.
      ConstraintLayout rootFragmentLogin = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rootFragmentLogin receive the same cast view.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnDiscover, btnLogin,
          btnPasswordForgotten, btnRegister, fakeBottomSheet, inputLogin, inputPassword,
          rootFragmentLogin, scrollView, tvDesc, tvTitle);
    }
    // With inputPassword missing, for example, the message ends in id/inputPassword, because
    // getResourceName returns the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

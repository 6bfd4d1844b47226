/*
 * Binds the solrevex_error_view layout, a ConstraintLayout root, to typed fields for its four
 * children. A caller inflates through either overload or hands an existing root to bind. bind
 * searches btn_retry, icon, subtitle and title in that order. It returns a populated instance, or
 * throws NullPointerException naming the first ID it could not find.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of solrevex_error_view: the retry button, icon, title and subtitle.
 */
public final class SolrevexErrorViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GoButton btnRetry;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public SolrevexErrorViewBinding(@NonNull final ConstraintLayout root,
      @NonNull final GoButton btnRetry, @NonNull final AppCompatImageView icon,
      @NonNull final AppCompatTextView subtitle, @NonNull final AppCompatTextView title) {
    this.root = root;
    this.btnRetry = btnRetry;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SolrevexErrorViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrevexErrorViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root, while a non-null
    // parent still supplies LayoutParams.
    final View root = inflater.inflate(R.layout.solrevex_error_view, parent, false);
    if (attachToParent) {
      // Only for attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrevexErrorViewBinding bind(@NonNull final View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // id is updated before every search, so after a break it names the missing view; when
      // btn_retry is absent, for example, none of the later views are looked up.
      id = R.id.btn_retry;
      final GoButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.icon;
      final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      final AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout, but only after
      // all four children have been found.
      return new SolrevexErrorViewBinding((ConstraintLayout) rootView, btnRetry, icon, subtitle, title);
    }
    // getResourceName gives the missing ID's readable name, such as one ending in id/subtitle, for
    // the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the solrevex_download_button layout to typed fields. Either inflate overload passes the
 * new root to bind, and a caller can also call bind directly on a root it inflated. bind resolves
 * background, error and icon in that order, returns an instance only when all three exist, and
 * throws NullPointerException naming the first missing ID.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ldf.gulli.view.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of solrevex_download_button: two LottieAnimationView children and an error image.
 */
public final class SolrevexDownloadButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView background;

  @NonNull
  public final AppCompatImageView error;

  @NonNull
  public final LottieAnimationView icon;

  public SolrevexDownloadButtonBinding(@NonNull final ConstraintLayout root,
      @NonNull final LottieAnimationView background, @NonNull final AppCompatImageView error,
      @NonNull final LottieAnimationView icon) {
    this.root = root;
    this.background = background;
    this.error = error;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SolrevexDownloadButtonBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrevexDownloadButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false so that the view returned is the layout root that bind expects;
    // a non-null parent still supplies its LayoutParams.
    final View root = inflater.inflate(R.layout.solrevex_download_button, parent, false);
    if (attachToParent) {
      // Attaches by hand when asked; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrevexDownloadButtonBinding bind(@NonNull final View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Each lookup records its ID first, so a break leaves id holding the ID of the view that was
      // not found.
      id = R.id.background;
      final LottieAnimationView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.error;
      final AppCompatImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.icon;
      final LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, after all three
      // children were found.
      return new SolrevexDownloadButtonBinding((ConstraintLayout) rootView, background, error, icon);
    }
    // Converts the missing int ID to its resource name so the exception names the view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

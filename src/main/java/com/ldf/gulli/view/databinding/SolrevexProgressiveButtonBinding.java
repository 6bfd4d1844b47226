/*
 * Binds the solrevex_progressive_button layout, a ConstraintLayout root with two image views, to
 * typed fields. Both inflate overloads pass the new root to bind. bind looks up button and then
 * button_alt and returns an instance only when both exist. Otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ldf.gulli.view.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the two image views of solrevex_progressive_button, button and buttonAlt.
 */
public final class SolrevexProgressiveButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView button;

  @NonNull
  public final AppCompatImageView buttonAlt;

  public SolrevexProgressiveButtonBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatImageView button, @NonNull final AppCompatImageView buttonAlt) {
    this.root = root;
    this.button = button;
    this.buttonAlt = buttonAlt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SolrevexProgressiveButtonBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrevexProgressiveButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; a given parent
    // only provides its LayoutParams.
    final View root = inflater.inflate(R.layout.solrevex_progressive_button, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrevexProgressiveButtonBinding bind(@NonNull final View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Storing each ID before its lookup means that if button is missing the message names it,
      // and button_alt is never searched.
      id = R.id.button;
      final AppCompatImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_alt;
      final AppCompatImageView buttonAlt = ViewBindings.findChildViewById(rootView, id);
      if (buttonAlt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SolrevexProgressiveButtonBinding((ConstraintLayout) rootView, button, buttonAlt);
    }
    // Reached only through a break; the resource name of the failing ID makes the message
    // readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

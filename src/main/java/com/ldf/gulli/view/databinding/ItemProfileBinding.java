/*
 * Gives typed access to the item_profile views: an avatar, a selected-state icon and the profile
 * name text. Either inflate overload builds the view tree and hands its root to bind. bind checks
 * the three children in order and constructs the binding only when all of them exist. Callers keep
 * the returned object and read its final fields instead of looking views up again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView;

/**
 * Holds the views of R.layout.item_profile.
 * Every field is set once in the constructor and is never null.
 */
public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolrevexAvatarView avatarView;

  @NonNull
  public final AppCompatImageView icSelected;

  @NonNull
  public final AppCompatTextView tvProfileName;

  public ItemProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolrevexAvatarView avatarView, @NonNull AppCompatImageView icSelected,
      @NonNull AppCompatTextView tvProfileName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.icSelected = icSelected;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, so its own
    // layout attributes are not applied. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Each lookup assigns id before testing, so a break leaves id holding the view that was not
    // found. For example, a missing icSelected breaks with id equal to R.id.icSelected, and by
    // then avatarView is already known to exist.
    missingId: {
      id = R.id.avatarView;
      SolrevexAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.icSelected;
      AppCompatImageView icSelected = ViewBindings.findChildViewById(rootView, id);
      if (icSelected == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Binding a view of another class
      // throws ClassCastException here, after all three children were found.
      return new ItemProfileBinding((ConstraintLayout) rootView, avatarView, icSelected,
          tvProfileName);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

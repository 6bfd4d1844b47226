/*
 * Gives typed access to the views of R.layout.avatar_view. Either inflate overload creates the
 * layout and passes its root to bind. bind looks up the three required children and builds an
 * immutable instance, throwing as soon as one of them is absent.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;

public final class AvatarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View avatarBackground;

  @NonNull
  public final View avatarForeground;

  @NonNull
  public final AppCompatImageView avatarImage;

  public AvatarViewBinding(@NonNull ConstraintLayout rootView, @NonNull View avatarBackground,
      @NonNull View avatarForeground, @NonNull AppCompatImageView avatarImage) {
    this.rootView = rootView;
    this.avatarBackground = avatarBackground;
    this.avatarForeground = avatarForeground;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params, and attaching happens
    // below. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id always holds the id last looked up, so a break leaves it naming the first child missing
    // in this order.
    missingId: {
      id = R.id.avatar_background;
      View avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = R.id.avatar_foreground;
      View avatarForeground = ViewBindings.findChildViewById(rootView, id);
      if (avatarForeground == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AvatarViewBinding((ConstraintLayout) rootView, avatarBackground, avatarForeground,
          avatarImage);
    }
    // getResourceName turns the int into a name of the form package:id/entry, so a missing
    // avatar_image yields a message ending in id/avatar_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

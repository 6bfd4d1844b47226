/*
 * Maps the choose_profile_item layout to a FrameLayout, a SolrevexAvatarView and an
 * AppCompatTextView under a ConstraintLayout root; inflate builds the tree and passes its root to
 * bind, which finds each view by id in order and wraps them, so a returned instance always holds
 * all four.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView;

/**
 * Holds the views of R.layout.choose_profile_item.
 * Every field is set once in the constructor and is never null.
 */
public final class ChooseProfileItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id like the others; nothing in bind checks that avatarView sits inside this
   * container.
   */
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final SolrevexAvatarView avatarView;

  @NonNull
  public final AppCompatTextView tvFirstname;

  public ChooseProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull SolrevexAvatarView avatarView,
      @NonNull AppCompatTextView tvFirstname) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarView = avatarView;
    this.tvFirstname = tvFirstname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns parent rather than the root when told to attach, so attach is always
    // false here and the root is added by hand below.
    View root = inflater.inflate(R.layout.choose_profile_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseProfileItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // The order of lookups sets the error: with avatarContainer and avatarView found but
      // tvFirstname missing, id ends as R.id.tvFirstname and the message names it.
      id = R.id.avatarContainer;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarView;
      SolrevexAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tvFirstname;
      AppCompatTextView tvFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstname == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ChooseProfileItemBinding((ConstraintLayout) rootView, avatarContainer, avatarView,
          tvFirstname);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_home_profile_connected layout, whose root is
 * a MotionLayout. Both inflate methods build the view tree and pass it to bind. bind looks up each
 * required child by id and stops at the first id it cannot find; otherwise it hands every
 * reference to the constructor. The resulting object holds nothing but these final references, so
 * callers reach the views through its fields and the whole tree through getRoot.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexProgressiveButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeProfileConnectedBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot; bind stores the same object here and in
   * rootFragmentHomeProfileConnected.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final SolrevexAvatarView avatarImage;

  @NonNull
  public final View backgroundPattern;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexProgressiveButton btnChangeProfile;

  @NonNull
  public final ShapeableImageView btnEdit;

  @NonNull
  public final SolrevexProgressiveButton btnParent;

  @NonNull
  public final Space fakeScrollingContent;

  @NonNull
  public final SolrevexView headerBackground;

  /**
   * Set by bind to the very same MotionLayout as rootView, through a second cast of the passed
   * view rather than through an id lookup.
   */
  @NonNull
  public final MotionLayout rootFragmentHomeProfileConnected;

  @NonNull
  public final RecyclerView scrollingContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the references exactly as given, without checking that they belong to one tree; bind
   * supplies only children found under the root it was passed.
   */
  public FragmentHomeProfileConnectedBinding(@NonNull MotionLayout rootView,
      @NonNull SolrevexAvatarView avatarImage, @NonNull View backgroundPattern,
      @NonNull SolrevexView bgTopGradient, @NonNull SolrevexProgressiveButton btnChangeProfile,
      @NonNull ShapeableImageView btnEdit, @NonNull SolrevexProgressiveButton btnParent,
      @NonNull Space fakeScrollingContent, @NonNull SolrevexView headerBackground,
      @NonNull MotionLayout rootFragmentHomeProfileConnected,
      @NonNull RecyclerView scrollingContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backgroundPattern = backgroundPattern;
    this.bgTopGradient = bgTopGradient;
    this.btnChangeProfile = btnChangeProfile;
    this.btnEdit = btnEdit;
    this.btnParent = btnParent;
    this.fakeScrollingContent = fakeScrollingContent;
    this.headerBackground = headerBackground;
    this.rootFragmentHomeProfileConnected = rootFragmentHomeProfileConnected;
    this.scrollingContent = scrollingContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against, and the view is left detached for the caller to add.
   */
  @NonNull
  public static FragmentHomeProfileConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProfileConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a parent, when given, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_home_profile_connected, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeProfileConnectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is overwritten before each lookup and the lookups run in a fixed order, so when several
    // views are absent only the first one in this order is reported.
    missingId: {
      id = R.id.avatarImage;
      SolrevexAvatarView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.backgroundPattern;
      View backgroundPattern = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPattern == null) {
        break missingId;
      }

      id = R.id.bgTopGradient;
      SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btnChangeProfile;
      SolrevexProgressiveButton btnChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeProfile == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ShapeableImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnParent;
      SolrevexProgressiveButton btnParent = ViewBindings.findChildViewById(rootView, id);
      if (btnParent == null) {
        break missingId;
      }

      id = R.id.fakeScrollingContent;
      Space fakeScrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (fakeScrollingContent == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      SolrevexView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      // The root is obtained by casting the passed view, not by id. A view that is not a
      // MotionLayout throws ClassCastException here, but only after the eight lookups above have
      // succeeded.
      MotionLayout rootFragmentHomeProfileConnected = (MotionLayout) rootView;

      id = R.id.scrollingContent;
      RecyclerView scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHomeProfileConnectedBinding((MotionLayout) rootView, avatarImage,
          backgroundPattern, bgTopGradient, btnChangeProfile, btnEdit, btnParent,
          fakeScrollingContent, headerBackground, rootFragmentHomeProfileConnected, scrollingContent,
          tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in id/tvTitle
    // when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

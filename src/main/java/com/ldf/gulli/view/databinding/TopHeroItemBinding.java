/*
 * Binds the top hero item layout: a ConstraintLayout root with a SolrevexAvatarView and a
 * GradientTextView. The inflate overloads inflate the layout and hand the root to bind, which
 * looks up the two children by id and builds the binding only if both exist.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.GradientTextView;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView;

public final class TopHeroItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolrevexAvatarView ivTopHero;

  @NonNull
  public final GradientTextView tvPosition;

  public TopHeroItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolrevexAvatarView ivTopHero, @NonNull GradientTextView tvPosition) {
    this.rootView = rootView;
    this.ivTopHero = ivTopHero;
    this.tvPosition = tvPosition;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers need no cast on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopHeroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopHeroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; parent only supplies
    // layout params, and must be non-null when attachToParent is true because addView is called on
    // it.
    View root = inflater.inflate(R.layout.top_hero_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopHeroItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    missingId: {
      // The avatar is checked first, so if both children are missing the error names iv_top_hero.
      id = R.id.iv_top_hero;
      SolrevexAvatarView ivTopHero = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHero == null) {
        break missingId;
      }

      id = R.id.tv_position;
      GradientTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once both children are found.
      return new TopHeroItemBinding((ConstraintLayout) rootView, ivTopHero, tvPosition);
    }
    // The id left in id by the failed lookup becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

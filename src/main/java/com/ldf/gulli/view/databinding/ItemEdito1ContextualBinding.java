/*
 * Maps the item_edito1_contextual layout to an image, a LinearProgressIndicator and four
 * AppCompatTextViews under a ConstraintLayout root; inflate builds the tree and hands its root to
 * bind, which resolves the six ids one after another and either returns a single object holding
 * all of them or throws for the first id not found. The constructor stores its arguments as given,
 * and getRoot returns the stored root.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ldf.gulli.view.R;

/**
 * Holds the views of R.layout.item_edito1_contextual.
 * Every field is set once in the constructor and is never null.
 */
public final class ItemEdito1ContextualBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * tvDuration, tvInfo, tvProgramTitle and tvTitle share one type, so only their ids separate
   * them; a mixed-up id in the layout goes unnoticed here.
   */
  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvProgramTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemEdito1ContextualBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvProgramTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.progressIndicator = progressIndicator;
    this.tvDuration = tvDuration;
    this.tvInfo = tvInfo;
    this.tvProgramTitle = tvProgramTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEdito1ContextualBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: with no parent, the root's layout_* attributes do not yield layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEdito1ContextualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false so the view passed to bind is the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_edito1_contextual, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEdito1ContextualBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Six lookups run in this order and stop at the first miss; with image, progressIndicator
      // and tvDuration found but tvInfo missing, id is R.id.tvInfo, the message names tvInfo and
      // the last two are never searched.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The found view is cast to LinearProgressIndicator on assignment, so a view with this id
      // but another type throws ClassCastException instead of breaking out.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvProgramTitle;
      AppCompatTextView tvProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEdito1ContextualBinding((ConstraintLayout) rootView, image, progressIndicator,
          tvDuration, tvInfo, tvProgramTitle, tvTitle);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

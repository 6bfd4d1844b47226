/*
 * Wraps exclude_program_item, a ConstraintLayout holding an image and a separate overlay view, in
 * an object whose final fields reference both children. inflate builds the tree from that layout
 * and passes it to bind, which resolves each child by id and throws if one is absent.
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

public final class ExcludeProgramItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as plain View, so any view class under the excluded_overlay id is accepted.
   */
  @NonNull
  public final View excludedOverlay;

  @NonNull
  public final AppCompatImageView image;

  public ExcludeProgramItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View excludedOverlay, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.excludedOverlay = excludedOverlay;
    this.image = image;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExcludeProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcludeProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.exclude_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcludeProgramItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // excluded_overlay is checked before image, so if both are missing only excluded_overlay is
    // reported.
    missingId: {
      id = R.id.excluded_overlay;
      View excludedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (excludedOverlay == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ExcludeProgramItemBinding((ConstraintLayout) rootView, excludedOverlay, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home_video_slideshow_item layout, a ConstraintLayout root with one image view, to a
 * typed field. Both inflate methods pass the new root to bind, which returns the binding or throws
 * NullPointerException when the image view is absent.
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

public final class HomeVideoSlideshowItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  public HomeVideoSlideshowItemBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeVideoSlideshowItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVideoSlideshowItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root; the parent only provides
    // LayoutParams.
    final View root = inflater.inflate(R.layout.home_video_slideshow_item, parent, false);
    if (attachToParent) {
      // Only for attachToParent true; with a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVideoSlideshowItemBinding bind(@NonNull final View rootView) {
    // A missing required view breaks out to the exception below.
    final int id;
    missingId: {
      // The single assignment makes the final id definitely set on both exits of the block.
      id = R.id.image;
      final AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new HomeVideoSlideshowItemBinding((ConstraintLayout) rootView, image);
    }
    // Reached only when the image view was not found; the resource name of its ID goes into the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

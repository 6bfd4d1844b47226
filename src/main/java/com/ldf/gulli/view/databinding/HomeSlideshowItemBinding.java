/*
 * Binds the home_slideshow_item layout, a FrameLayout root holding one image view. bind returns an
 * instance only when that view is found, and otherwise throws NullPointerException naming its ID.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ldf.gulli.view.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeSlideshowItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView image;

  public HomeSlideshowItemBinding(@NonNull final FrameLayout root,
      @NonNull final AppCompatImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeSlideshowItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSlideshowItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so the layout root itself reaches bind; a given parent still
    // supplies its LayoutParams.
    final View root = inflater.inflate(R.layout.home_slideshow_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSlideshowItemBinding bind(@NonNull final View rootView) {
    // A missing required view breaks out to the exception below.
    final int id;
    missingId: {
      // id can be final because it is assigned exactly once before any break, so it is definitely
      // set when the message is built after the block.
      id = R.id.image;
      final AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new HomeSlideshowItemBinding((FrameLayout) rootView, image);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

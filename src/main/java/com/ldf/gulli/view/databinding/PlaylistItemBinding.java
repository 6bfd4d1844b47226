/*
 * Binds the playlist item layout, whose only view is its AppCompatImageView root, so bind needs no
 * child lookup. It casts the root once and exposes that same object as both rootView and image.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.R;

public final class PlaylistItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView image;

  public PlaylistItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and yield a binding with null fields, so the null check
    // makes a null root fail at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here; image and rootView end up as
    // the same object.
    AppCompatImageView image = (AppCompatImageView) rootView;

    return new PlaylistItemBinding((AppCompatImageView) rootView, image);
  }
}

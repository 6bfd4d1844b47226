/*
 * Wraps the item_playlist_xl layout so callers reach its title text, image and custom content
 * container through typed fields instead of repeated lookups. Both inflate overloads end in bind.
 * bind looks up each required child under the root in a fixed order, then either builds the
 * binding or throws, naming the first view it could not find. Callers can also call bind directly
 * on a view already inflated from the same layout.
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
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexConstraintLayout;

/**
 * Holds the views of R.layout.item_playlist_xl.
 * Every field is set once in the constructor and is never null.
 */
public final class ItemPlaylistXlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The custom container type comes from the app's customviews package. bind assigns the result of
   * findChildViewById to this type, so a view of another class under R.id.content fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SolrevexConstraintLayout content;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemPlaylistXlBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolrevexConstraintLayout content, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistXlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistXlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, while
    // the parent still supplies layout params. Adding the root by hand afterwards keeps it as the
    // value passed to bind. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_playlist_xl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistXlBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.content;
      SolrevexConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPlaylistXlBinding((ConstraintLayout) rootView, content, image, tvTitle);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

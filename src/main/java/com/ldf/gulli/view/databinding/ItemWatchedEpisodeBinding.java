/*
 * Binds the item_watched_episode layout. inflate builds it, bind finds five children under the
 * root, and the constructor stores them with the root cast to ConstraintLayout. Lookups stop at
 * the first absent id, which bind reports in a NullPointerException built from its resource name.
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

public final class ItemWatchedEpisodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * icContentType and image share a type, so swapping them in the constructor compiles but binds
   * the wrong views.
   */
  @NonNull
  public final AppCompatImageView icContentType;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView tvEpisodeTitle;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvShowTitle;

  public ItemWatchedEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icContentType, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView tvEpisodeTitle, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvShowTitle) {
    this.rootView = rootView;
    this.icContentType = icContentType;
    this.image = image;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvInfo = tvInfo;
    this.tvShowTitle = tvShowTitle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchedEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchedEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false. bind depends on
    // receiving that root.
    View root = inflater.inflate(R.layout.item_watched_episode, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a binding failure still leaves the view inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchedEpisodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ic_content_type;
      AppCompatImageView icContentType = ViewBindings.findChildViewById(rootView, id);
      if (icContentType == null) {
        break missingId;
      }

      // image and tv_info are the same R.id constants the episode bindings use. Each lookup
      // searches only under this rootView.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_episode_title;
      AppCompatTextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_show_title;
      AppCompatTextView tvShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitle == null) {
        break missingId;
      }

      return new ItemWatchedEpisodeBinding((ConstraintLayout) rootView, icContentType, image,
          tvEpisodeTitle, tvInfo, tvShowTitle);
    }
    // For example, if tv_info is absent the message names tv_info, because ic_content_type, image
    // and tv_episode_title were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_video_episode_xl layout. Compared with ItemVideoEpisodeBinding, it adds logo and
 * placeholder and has no title, program-title or description text views. inflate builds the tree,
 * bind finds the seven children under the root in a fixed order, and the constructor stores them
 * with the root cast to ConstraintLayout. The first id that is not found stops bind and is named
 * in the thrown NullPointerException.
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
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

public final class ItemVideoEpisodeXlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolrevexDownloadButton btnDownload;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final SolrevexView placeholder;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvRemainingDays;

  /**
   * Arguments follow field order. image and logo share a type, as do tvInfo and tvRemainingDays,
   * so swapping either pair compiles but binds the wrong views.
   */
  public ItemVideoEpisodeXlBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolrevexDownloadButton btnDownload, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView logo, @NonNull SolrevexView placeholder,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvRemainingDays) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.image = image;
    this.logo = logo;
    this.placeholder = placeholder;
    this.progressIndicator = progressIndicator;
    this.tvInfo = tvInfo;
    this.tvRemainingDays = tvRemainingDays;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEpisodeXlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEpisodeXlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // ids such as btn_download repeat from the non-XL layout, so this binding works only on a view
    // tree that contains all seven of its ids.
    View root = inflater.inflate(R.layout.item_video_episode_xl, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEpisodeXlBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_download;
      SolrevexDownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // Views that were found are held only in locals. If a later id is missing they are dropped,
      // and no partial binding is returned.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // placeholder must be a SolrevexView or a subclass. A plain View with this id throws
      // ClassCastException here.
      SolrevexView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_remaining_days;
      AppCompatTextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a wrong root type shows up only after every
      // child id was found.
      return new ItemVideoEpisodeXlBinding((ConstraintLayout) rootView, btnDownload, image, logo,
          placeholder, progressIndicator, tvInfo, tvRemainingDays);
    }
    // For example, the message ends in id/logo when logo is the first absent child, after
    // btn_download and image were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

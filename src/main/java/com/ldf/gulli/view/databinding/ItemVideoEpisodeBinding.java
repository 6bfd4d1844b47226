/*
 * Binds the item_video_episode layout. inflate builds the view tree, and bind finds eight children
 * by id under the root and checks their types by assignment. The constructor keeps them with the
 * root in public final fields. Lookups run in a fixed order and stop at the first missing id,
 * which becomes the NullPointerException message. The root is cast to ConstraintLayout only after
 * all eight children are found.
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

public final class ItemVideoEpisodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * findChildViewById returns a generic type, so a different view type under btn_download makes
   * bind throw ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final SolrevexDownloadButton btnDownload;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvProgramTitle;

  @NonNull
  public final AppCompatTextView tvRemainingDays;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes views that were already found. Nothing here checks them for null or confirms that they
   * belong to rootView's tree.
   */
  public ItemVideoEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolrevexDownloadButton btnDownload, @NonNull AppCompatImageView image,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvProgramTitle,
      @NonNull AppCompatTextView tvRemainingDays, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.image = image;
    this.progressIndicator = progressIndicator;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvProgramTitle = tvProgramTitle;
    this.tvRemainingDays = tvRemainingDays;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root is neither attached nor given LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root itself. Passing true
    // would make inflate return parent instead.
    View root = inflater.inflate(R.layout.item_video_episode, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if a child is missing, bind still throws after the view has
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEpisodeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_download;
      SolrevexDownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // R.id values are shared across the whole app, so image, tv_info and the others are the same
      // constants used by other bindings. The search stays scoped to this rootView.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_program_title;
      AppCompatTextView tvProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramTitle == null) {
        break missingId;
      }

      id = R.id.tv_remaining_days;
      AppCompatTextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVideoEpisodeBinding((ConstraintLayout) rootView, btnDownload, image,
          progressIndicator, tvDescription, tvInfo, tvProgramTitle, tvRemainingDays, tvTitle);
    }
    // Reached only through a break, with id holding the last id tried. For example, it is
    // tv_program_title when the first five lookups succeeded and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

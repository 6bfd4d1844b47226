/*
 * Binds the item_audio_episode_xl layout, a ConstraintLayout root with a download button, an
 * image, a linear progress indicator and two AppCompat text views. Unlike the episode binding, it
 * has no description or remaining-days views. inflate produces the root view, and bind resolves
 * the five children in order. bind then either returns a fully populated instance or throws before
 * any instance exists.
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

@SuppressWarnings("ALL")
public final class ItemAudioEpisodeXlBinding implements ViewBinding {
  /**
   * Same object as the inflated or passed-in root view, narrowed to ConstraintLayout by the cast
   * in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SolrevexDownloadButton btnDownload;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemAudioEpisodeXlBinding(@NonNull ConstraintLayout root,
      @NonNull SolrevexDownloadButton btnDownload, @NonNull AppCompatImageView image,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.btnDownload = btnDownload;
    this.image = image;
    this.progressIndicator = progressIndicator;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAudioEpisodeXlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioEpisodeXlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call so that inflation always returns the layout's own
    // root, which bind needs. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_audio_episode_xl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioEpisodeXlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btnDownload;
      SolrevexDownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The snake_case ID progress_indicator maps to the camelCase progressIndicator field here.
      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The ConstraintLayout cast throws
      // ClassCastException if rootView is another kind of view, even after every child was found.
      return new ItemAudioEpisodeXlBinding((ConstraintLayout) rootView, btnDownload, image,
          progressIndicator, tvInfo, tvTitle);
    }
    // id holds the ID of the lookup that broke out of the block. The message therefore names
    // exactly one resource, the earliest missing in the sequence above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

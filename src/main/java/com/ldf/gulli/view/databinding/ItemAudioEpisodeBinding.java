/*
 * Binds the item_audio_episode layout: a ConstraintLayout root holding a download button, an
 * image, a linear progress indicator and four AppCompat text views. Both inflate overloads inflate
 * that layout and hand the root to bind, which can also be called directly on a view inflated
 * elsewhere. bind looks up the seven children in a fixed order and constructs the binding only
 * once all are present, so every field of a built instance is non-null. If any lookup fails, no
 * instance is created and a NullPointerException names the first missing ID.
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
public final class ItemAudioEpisodeBinding implements ViewBinding {
  /**
   * Held as the ConstraintLayout that bind cast from its argument. getRoot hands it back with that
   * narrower type instead of plain View.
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
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvRemainingDays;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemAudioEpisodeBinding(@NonNull ConstraintLayout root,
      @NonNull SolrevexDownloadButton btnDownload, @NonNull AppCompatImageView image,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvRemainingDays, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.btnDownload = btnDownload;
    this.image = image;
    this.progressIndicator = progressIndicator;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvRemainingDays = tvRemainingDays;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAudioEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root gets no layout parameters from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the flag is honoured by the addView below, so bind runs on
    // the same root either way. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_audio_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioEpisodeBinding bind(@NonNull View rootView) {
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

      // The layout ID is progress_indicator while the field is progressIndicator; this lookup is
      // the one place the two are matched.
      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvRemainingDays;
      AppCompatTextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAudioEpisodeBinding((ConstraintLayout) rootView, btnDownload, image,
          progressIndicator, tvDescription, tvInfo, tvRemainingDays, tvTitle);
    }
    // For example, if btnDownload and image are found but progress_indicator is not, id still
    // holds that ID here and the message ends with its fully qualified resource name. The children
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of bottom_sheet_episode_details. inflate builds the tree from
 * that layout and passes its root to bind. bind looks up twelve child ids in a fixed order and
 * calls the constructor only when all are found. The first failed lookup stops bind at once and
 * throws a NullPointerException naming that id, so later ids are not checked. Callers then read
 * the public final fields directly instead of searching the tree again.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexConstraintLayout;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of bottom_sheet_episode_details; container and rootView are the same
 * SolrevexConstraintLayout, and every field is non-null once built through bind.
 */
public final class BottomSheetEpisodeDetailsBinding implements ViewBinding {
  @NonNull
  public final SolrevexConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final SolrevexDownloadButton btnDownload;

  @NonNull
  public final SolrevexConstraintLayout container;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final SolrevexErrorView errorView;

  /**
   * A ConstraintLayout Group is a helper, not a container, so views listed in it keep their own
   * place in the layout while the group applies changes such as visibility to them together.
   */
  @NonNull
  public final Group groupDetails;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Looked up by id like the other children, so this is a child ProgressBar, not the sheet itself.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvEpisodeNumber;

  @NonNull
  public final AppCompatTextView tvEpisodeTitle;

  @NonNull
  public final AppCompatTextView tvProgramTitle;

  @NonNull
  public final AppCompatTextView tvRemainingDays;

  public BottomSheetEpisodeDetailsBinding(@NonNull SolrevexConstraintLayout rootView,
      @NonNull MaterialButton btnDismiss, @NonNull SolrevexDownloadButton btnDownload,
      @NonNull SolrevexConstraintLayout container, @NonNull NestedScrollView content,
      @NonNull SolrevexErrorView errorView, @NonNull Group groupDetails,
      @NonNull AppCompatImageView image, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvEpisodeNumber,
      @NonNull AppCompatTextView tvEpisodeTitle, @NonNull AppCompatTextView tvProgramTitle,
      @NonNull AppCompatTextView tvRemainingDays) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnDownload = btnDownload;
    this.container = container;
    this.content = content;
    this.errorView = errorView;
    this.groupDetails = groupDetails;
    this.image = image;
    this.progress = progress;
    this.tvDescription = tvDescription;
    this.tvEpisodeNumber = tvEpisodeNumber;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvProgramTitle = tvProgramTitle;
    this.tvRemainingDays = tvRemainingDays;
  }

  @Override
  @NonNull
  public SolrevexConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEpisodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes get no parent layout params
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEpisodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is added at most once, by addView below. A
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.bottom_sheet_episode_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEpisodeDetailsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The twelve lookups share one id variable and one exit. For example, if btnDismiss,
    // btnDownload and content are found but errorView is not, id is R.id.errorView. The remaining
    // eight lookups are skipped and no binding is created.
    missingId: {
      id = R.id.btnDismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      SolrevexDownloadButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.btnDownload. The cast throws ClassCastException
      // if the layout's root is not a SolrevexConstraintLayout.
      SolrevexConstraintLayout container = (SolrevexConstraintLayout) rootView;

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.errorView;
      SolrevexErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.groupDetails;
      // A Group is a View in the hierarchy, so it is found by id like any child and can be missing
      // like any other.
      Group groupDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupDetails == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEpisodeNumber;
      AppCompatTextView tvEpisodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNumber == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTitle;
      AppCompatTextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.tvProgramTitle;
      AppCompatTextView tvProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramTitle == null) {
        break missingId;
      }

      id = R.id.tvRemainingDays;
      AppCompatTextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      // The constructor is reached only after all twelve lookups return non-null views. The root
      // is cast again for rootView, giving the same object as container.
      return new BottomSheetEpisodeDetailsBinding((SolrevexConstraintLayout) rootView, btnDismiss,
          btnDownload, container, content, errorView, groupDetails, image, progress, tvDescription,
          tvEpisodeNumber, tvEpisodeTitle, tvProgramTitle, tvRemainingDays);
    }
    // Only a break leads here. getResourceName converts the failed id to its full name so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the bottom_sheet_download_game layout. inflate builds the
 * tree and passes its root to bind. bind looks up five children in a fixed order: a delete button,
 * a validate button, a ProgressBar and two text views. If all are found, bind wraps them with the
 * root cast to ConstraintLayout. If any lookup fails, bind throws a NullPointerException naming
 * the first missing id. This binding has no container field, so the root is reachable only through
 * rootView and getRoot.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SmallUnderlineButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetDownloadGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmallUnderlineButton btnDelete;

  @NonNull
  public final GoButton btnValidate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  public BottomSheetDownloadGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmallUnderlineButton btnDelete, @NonNull GoButton btnValidate,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnValidate = btnValidate;
    this.progress = progress;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDownloadGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, so the root gets no parent layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDownloadGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and attaching happens below, so the root is added at most
    // once. A true attachToParent requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_download_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDownloadGameBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves its own id in id and skips the rest. For example, if btnDelete and
    // btnValidate are found but progress is not, id is R.id.progress, and the subtitle and title
    // are never searched for.
    missingId: {
      id = R.id.btnDelete;
      SmallUnderlineButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      GoButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException rather than the missing-view error.
      return new BottomSheetDownloadGameBinding((ConstraintLayout) rootView, btnDelete, btnValidate,
          progress, tvSubtitle, tvTitle);
    }
    // Only a break reaches this point. getResourceName converts the stored id into its name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

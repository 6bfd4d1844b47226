/*
 * Maps the bottom_sheet_rate_app layout to its cancel button, GoButton and RatingBar plus the
 * root; the inflate overloads build the tree and finish in bind, which checks the three views in
 * order and either returns one object holding all of them or throws naming the first one it could
 * not find.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SmallUnderlineButton;

/**
 * Holds the views of R.layout.bottom_sheet_rate_app.
 * Every field is set once in the constructor and is never null.
 */
public final class BottomSheetRateAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmallUnderlineButton btnCancel;

  @NonNull
  public final GoButton btnValidate;

  @NonNull
  public final RatingBar ratingBar;

  public BottomSheetRateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmallUnderlineButton btnCancel, @NonNull GoButton btnValidate,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnValidate = btnValidate;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach false lets the root take layout params from parent
    // without being added yet; the next lines add it only on request.
    View root = inflater.inflate(R.layout.bottom_sheet_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRateAppBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order; with btnCancel and btnValidate present but ratingBar missing,
      // id ends as R.id.ratingBar and the message names ratingBar.
      id = R.id.btnCancel;
      SmallUnderlineButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      GoButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new BottomSheetRateAppBinding((ConstraintLayout) rootView, btnCancel, btnValidate,
          ratingBar);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

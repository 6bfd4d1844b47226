package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;

/**
 * Holds the views of R.layout.bottom_sheet_out_of_time.
 * Every field is set once in the constructor and is never null.
 */
public final class BottomSheetOutOfTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoButton btnValidate;

  public BottomSheetOutOfTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoButton btnValidate) {
    this.rootView = rootView;
    this.btnValidate = btnValidate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOutOfTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOutOfTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params. false keeps the inflater from attaching, so
    // root stays the inflated view and is not replaced by parent.
    View root = inflater.inflate(R.layout.bottom_sheet_out_of_time, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOutOfTimeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id always holds the last ID looked up, so the error names the first missing view in lookup
    // order.
    missingId: {
      id = R.id.btnValidate;
      // Only views below rootView are searched, never rootView itself. A view of the wrong type
      // fails with ClassCastException at this assignment.
      GoButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomSheetOutOfTimeBinding((ConstraintLayout) rootView, btnValidate);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

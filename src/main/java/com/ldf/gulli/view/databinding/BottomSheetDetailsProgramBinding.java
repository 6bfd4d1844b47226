/*
 * Gives typed access to the views of the bottom_sheet_details_program layout, whose root is a
 * LinearLayoutCompat. inflate builds the tree and passes the root to bind. bind finds the dismiss
 * button and two text views by id and wraps them with the root. If a lookup fails, bind builds
 * nothing and throws a NullPointerException naming that id. The root appears twice in the binding,
 * as rootView and as container.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.ldf.gulli.view.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetDetailsProgramBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnDismiss;

  /**
   * Same object as rootView, because bind takes it from the cast root rather than looking it up.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView tvCopyright;

  @NonNull
  public final AppCompatTextView tvDescription;

  public BottomSheetDetailsProgramBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnDismiss, @NonNull LinearLayoutCompat container,
      @NonNull AppCompatTextView tvCopyright, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.container = container;
    this.tvCopyright = tvCopyright;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDetailsProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDetailsProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Passing parent only shapes the root's layout
    // params, and addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_details_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDetailsProgramBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The three lookups run in order, and a null result exits early with id still naming it. For
    // example, if btnDismiss and tvCopyright are found but tvDescription is not, the exception
    // names R.id.tvDescription.
    missingId: {
      id = R.id.btnDismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.btnDismiss. A root that is not a LinearLayoutCompat
      // throws ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.tvCopyright;
      AppCompatTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new BottomSheetDetailsProgramBinding((LinearLayoutCompat) rootView, btnDismiss,
          container, tvCopyright, tvDescription);
    }
    // Reached only after a break. The numeric id of the failed lookup becomes a resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

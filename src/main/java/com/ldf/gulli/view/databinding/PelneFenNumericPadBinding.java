/*
 * Binds the numeric pad layout, whose grid root is its only kept view: inflate builds the grid
 * detached, adds it to the parent on request and passes it to bind for the null check and cast.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.R;

/**
 * R.layout.pelne_fen_numeric_pad has no child views to look up, so only the root is kept.
 */
public final class PelneFenNumericPadBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  public PelneFenNumericPadBinding(@NonNull GridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelneFenNumericPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelneFenNumericPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only, and attachment happens below, so bind receives the grid
    // itself.
    View root = inflater.inflate(R.layout.pelne_fen_numeric_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelneFenNumericPadBinding bind(@NonNull View rootView) {
    // A null cast would pass silently, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a GridLayout.
    return new PelneFenNumericPadBinding((GridLayout) rootView);
  }
}

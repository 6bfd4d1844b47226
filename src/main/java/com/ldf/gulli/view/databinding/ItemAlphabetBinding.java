/*
 * Binds the item_alphabet layout, a ConstraintLayout root with a background view and a text view,
 * to typed fields. Callers inflate through either overload or call bind on an existing root. bind
 * looks up both children in turn and throws NullPointerException naming the first one missing.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ldf.gulli.view.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlphabetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgSelected;

  @NonNull
  public final AppCompatTextView tvText;

  public ItemAlphabetBinding(@NonNull final ConstraintLayout root, @NonNull final View bgSelected,
      @NonNull final AppCompatTextView tvText) {
    this.root = root;
    this.bgSelected = bgSelected;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAlphabetBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlphabetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; a non-null parent still gives it
    // LayoutParams.
    final View root = inflater.inflate(R.layout.item_alphabet, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlphabetBinding bind(@NonNull final View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // id is set before each lookup, so if bg_selected is missing the message names it and tvText
      // is never searched.
      id = R.id.bg_selected;
      final View bgSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R.id.tvText;
      final AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of item_alphabet is not a ConstraintLayout.
      return new ItemAlphabetBinding((ConstraintLayout) rootView, bgSelected, tvText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

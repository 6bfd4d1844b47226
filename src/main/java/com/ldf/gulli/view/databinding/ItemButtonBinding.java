/*
 * Binds the item_button layout, a FrameLayout root holding an AppCompatTextView with ID button and
 * a ProgressBar with ID progress. inflate passes the inflated root to bind, which finds both
 * children and returns the binding, or throws naming whichever one was missing first.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;

@SuppressWarnings("ALL")
public final class ItemButtonBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it. A different root element in
   * item_button would throw ClassCastException there.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final ProgressBar progress;

  public ItemButtonBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView button,
      @NonNull ProgressBar progress) {
    this.root = root;
    this.button = button;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root itself, then attaches only when
    // asked. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ItemButtonBinding((FrameLayout) rootView, button, progress);
    }
    // If button is missing, progress is never looked up, so the message names button even when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

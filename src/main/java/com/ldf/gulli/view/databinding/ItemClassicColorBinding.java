/*
 * Wraps the item_classic_color layout, whose root is itself an AppCompatImageView, so no child
 * lookup is needed. inflate produces that root and hands it to bind. bind stores the same view
 * object in both rootView and ivColor.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.R;

public final class ItemClassicColorBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivColor;

  public ItemClassicColorBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivColor) {
    this.rootView = rootView;
    this.ivColor = ivColor;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassicColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static ItemClassicColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_classic_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassicColorBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and leave both fields null
    // despite their @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the colour image. The cast throws ClassCastException for any other view
    // type, and ivColor ends up identical to rootView.
    AppCompatImageView ivColor = (AppCompatImageView) rootView;

    return new ItemClassicColorBinding((AppCompatImageView) rootView, ivColor);
  }
}

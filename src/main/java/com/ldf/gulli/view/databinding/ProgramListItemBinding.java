/*
 * Binds the program list item layout: a ConstraintLayout root holding an image, a logo, a
 * placeholder view, a text sticker and an image sticker. The inflate overloads inflate the layout
 * and call bind, which resolves five child ids in order and builds the binding only when all are
 * found. A missing id raises a NullPointerException that names it.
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

import com.ldf.gulli.view.R;

public final class ProgramListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * A plain View, so any widget type under placeholder satisfies bind.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final AppCompatTextView sticker;

  @NonNull
  public final AppCompatImageView stickerZenneMex;

  public ProgramListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView logo,
      @NonNull View placeholder, @NonNull AppCompatTextView sticker,
      @NonNull AppCompatImageView stickerZenneMex) {
    this.rootView = rootView;
    this.image = image;
    this.logo = logo;
    this.placeholder = placeholder;
    this.sticker = sticker;
    this.stickerZenneMex = stickerZenneMex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind requires; the parent
    // only supplies layout params unless attachToParent is true, in which case parent must not be
    // null.
    View root = inflater.inflate(R.layout.program_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    missingId: {
      // The first missing id ends the block, so with image and sticker both absent only image is
      // reported.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.sticker;
      AppCompatTextView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      // The id sticker_solrevex_max fills the field stickerZenneMex; the names differ, so renaming
      // one does not carry over to the other.
      id = R.id.sticker_solrevex_max;
      AppCompatImageView stickerZenneMex = ViewBindings.findChildViewById(rootView, id);
      if (stickerZenneMex == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root comes only after all five lookups succeed.
      return new ProgramListItemBinding((ConstraintLayout) rootView, image, logo, placeholder,
          sticker, stickerZenneMex);
    }
    // id still holds the id that failed, so the exception message carries that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

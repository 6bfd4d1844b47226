/*
 * Holds typed references to the item_edito layout: a ConstraintLayout with an image, a logo, a
 * placeholder view, a text sticker and an image sticker. inflate turns the layout into views and
 * hands the root to bind. bind resolves the five children one by one and builds the holder only
 * after every lookup succeeds. The first failure throws with that view's resource name.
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

public final class ItemEditoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Typed as plain View, so whatever widget the layout places under the placeholder id is
   * accepted.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final AppCompatTextView sticker;

  @NonNull
  public final AppCompatImageView stickerZenneMex;

  public ItemEditoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView logo, @NonNull View placeholder,
      @NonNull AppCompatTextView sticker, @NonNull AppCompatImageView stickerZenneMex) {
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
  public static ItemEditoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false so the parent only contributes layout params, then adds the
   * root manually. attachToParent true with no parent fails at addView.
   */
  @NonNull
  public static ItemEditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the message after the block names the failing view. For
    // example, if image, logo and placeholder are found but sticker is not, sticker is reported.
    int id;
    missingId: {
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

      // The stickerZenneMex field is filled from the view with id sticker_solrevex_max.
      id = R.id.sticker_solrevex_max;
      AppCompatImageView stickerZenneMex = ViewBindings.findChildViewById(rootView, id);
      if (stickerZenneMex == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed in is a ConstraintLayout.
      return new ItemEditoBinding((ConstraintLayout) rootView, image, logo, placeholder, sticker,
          stickerZenneMex);
    }
    // Maps the failing integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_program_xl layout, exposing two image views, a plain placeholder view and a
 * sticker image under a ConstraintLayout root. Both inflate overloads delegate to bind after
 * creating the tree. bind either returns a fully populated binding or throws before any object is
 * built.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;

/**
 * Holds the views of R.layout.item_program_xl.
 * Every field is set once in the constructor and is never null.
 */
public final class ItemProgramXlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final View placeholder;

  /**
   * bind fills this field from R.id.sticker_solrevex_max, so the field name does not match the id
   * it is looked up by. Search by the id when tracing it to the layout.
   */
  @NonNull
  public final AppCompatImageView stickerZenneMex;

  public ItemProgramXlBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView logo, @NonNull View placeholder,
      @NonNull AppCompatImageView stickerZenneMex) {
    this.rootView = rootView;
    this.image = image;
    this.logo = logo;
    this.placeholder = placeholder;
    this.stickerZenneMex = stickerZenneMex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramXlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramXlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_xl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramXlBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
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
      // The target type here is plain View, so this lookup can fail only because the view is
      // absent, never because of a class mismatch.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // If this is the only missing view, the break leaves id set to R.id.sticker_solrevex_max,
      // and the exception message names that resource.
      id = R.id.sticker_solrevex_max;
      AppCompatImageView stickerZenneMex = ViewBindings.findChildViewById(rootView, id);
      if (stickerZenneMex == null) {
        break missingId;
      }

      return new ItemProgramXlBinding((ConstraintLayout) rootView, image, logo, placeholder,
          stickerZenneMex);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

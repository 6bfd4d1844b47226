/*
 * Binds the item_age_selector layout, a FrameLayout root with one image view stored as age. bind
 * returns an instance when that view exists and throws NullPointerException naming its ID when it
 * does not.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ldf.gulli.view.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDrabeRaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView age;

  public ItemDrabeRaBinding(@NonNull final FrameLayout root,
      @NonNull final AppCompatImageView age) {
    this.root = root;
    this.age = age;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDrabeRaBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrabeRaBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates item_age_selector without attaching, so the layout root comes back and a given
    // parent only supplies LayoutParams.
    final View root = inflater.inflate(R.layout.item_age_selector, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrabeRaBinding bind(@NonNull final View rootView) {
    // A missing required view breaks out to the exception below.
    final int id;
    missingId: {
      // Assigned once before the only break, which lets id be final and still be read after the
      // block.
      id = R.id.age;
      final AppCompatImageView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemDrabeRaBinding((FrameLayout) rootView, age);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

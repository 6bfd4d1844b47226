/*
 * Binds the item_theme_classic layout: a theme image, a name text and a selectedStroke view under
 * a ConstraintLayout root. Both inflate overloads create the tree and pass its root to bind. bind
 * looks up the three children in order and throws on the first one that is absent. The class has
 * the same fields and lookup order as ItemThemeStarBinding and differs only in the layout it
 * inflates.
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

/**
 * Holds the views of R.layout.item_theme_classic.
 * Every field is set once in the constructor and is never null.
 */
public final class ItemThemeClassicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTheme;

  /**
   * Typed as View, so the lookup accepts any view class that has the id selectedStroke. It is not
   * cast to a more specific type.
   */
  @NonNull
  public final View selectedStroke;

  @NonNull
  public final AppCompatTextView tvName;

  public ItemThemeClassicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTheme, @NonNull View selectedStroke,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivTheme = ivTheme;
    this.selectedStroke = selectedStroke;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is the only thing that separates this class from ItemThemeStarBinding. The
    // lookups in bind are identical, so both layouts must define ivTheme, selectedStroke and
    // tvName.
    View root = inflater.inflate(R.layout.item_theme_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeClassicBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivTheme;
      AppCompatImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      // A break here leaves id as R.id.selectedStroke. So when ivTheme is present but
      // selectedStroke is absent, the message names selectedStroke.
      id = R.id.selectedStroke;
      View selectedStroke = ViewBindings.findChildViewById(rootView, id);
      if (selectedStroke == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemThemeClassicBinding((ConstraintLayout) rootView, ivTheme, selectedStroke,
          tvName);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

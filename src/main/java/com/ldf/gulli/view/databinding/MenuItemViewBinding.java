/*
 * Binds the menu item layout: a FrameLayout root holding two icons, a nested ConstraintLayout, a
 * SolrevexSwitchButton and title and subtitle texts. The inflate overloads inflate the layout and
 * hand its root to bind, which looks up all six children by id in a fixed order and only then
 * builds the binding. The result is a holder of final references, so each instance stays tied to
 * the one tree it was built from.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton;

public final class MenuItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icMenu;

  @NonNull
  public final AppCompatImageView icStart;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final SolrevexSwitchButton menuSwitch;

  @NonNull
  public final AppCompatTextView tvMenuSubtitle;

  @NonNull
  public final AppCompatTextView tvMenuTitle;

  public MenuItemViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icMenu,
      @NonNull AppCompatImageView icStart, @NonNull ConstraintLayout itemRoot,
      @NonNull SolrevexSwitchButton menuSwitch, @NonNull AppCompatTextView tvMenuSubtitle,
      @NonNull AppCompatTextView tvMenuTitle) {
    this.rootView = rootView;
    this.icMenu = icMenu;
    this.icStart = icStart;
    this.itemRoot = itemRoot;
    this.menuSwitch = menuSwitch;
    this.tvMenuSubtitle = tvMenuSubtitle;
    this.tvMenuTitle = tvMenuTitle;
  }

  /**
   * Returns the FrameLayout type rather than View, so callers get the concrete root type without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root rather than parent, which bind
    // expects; parent still lends layout params. With attachToParent true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several views are missing: with both
      // ic_start and tv_menu_title absent, the loop stops at ic_start and the error names it.
      id = R.id.ic_menu;
      AppCompatImageView icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.ic_start;
      AppCompatImageView icStart = ViewBindings.findChildViewById(rootView, id);
      if (icStart == null) {
        break missingId;
      }

      id = R.id.item_root;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.menu_switch;
      // The result is cast to SolrevexSwitchButton on assignment, so a view of another type under
      // menu_switch throws ClassCastException.
      SolrevexSwitchButton menuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (menuSwitch == null) {
        break missingId;
      }

      id = R.id.tv_menu_subtitle;
      AppCompatTextView tvMenuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      AppCompatTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The root cast comes only after all six children are found, so a root that is not a
      // FrameLayout throws ClassCastException here, not the missing-id error.
      return new MenuItemViewBinding((FrameLayout) rootView, icMenu, icStart, itemRoot,
          menuSwitch, tvMenuSubtitle, tvMenuTitle);
    }
    // id is the last id assigned before the break, so getResourceName resolves exactly the missing
    // view's name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives direct, typed access to the views of the
 * fragment_overlay_tutorial_bottom_theme_customization layout: a dismiss text plus an item
 * container with title, description and image. inflate creates the tree, attaches it to the parent
 * only on request, and hands it to bind. bind looks up the five children by id in order and throws
 * NullPointerException with the first missing id's resource name. When built by bind, root and
 * container both refer to the root ConstraintLayout.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ldf.gulli.view.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOverlayTutorialBottomThemeCustomizationBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView btnDismiss;

  /**
   * The root view itself, obtained in bind by a cast rather than a child lookup.
   */
  public final ConstraintLayout container;

  public final ConstraintLayout tutorialItemContainer;

  public final AppCompatTextView tutorialItemDescription;

  public final AppCompatImageView tutorialItemImage;

  public final AppCompatTextView tutorialItemTitle;

  public FragmentOverlayTutorialBottomThemeCustomizationBinding(ConstraintLayout root,
      AppCompatTextView btnDismiss, ConstraintLayout container,
      ConstraintLayout tutorialItemContainer,
      AppCompatTextView tutorialItemDescription,
      AppCompatImageView tutorialItemImage, AppCompatTextView tutorialItemTitle) {
    this.root = root;
    this.btnDismiss = btnDismiss;
    this.container = container;
    this.tutorialItemContainer = tutorialItemContainer;
    this.tutorialItemDescription = tutorialItemDescription;
    this.tutorialItemImage = tutorialItemImage;
    this.tutorialItemTitle = tutorialItemTitle;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentOverlayTutorialBottomThemeCustomizationBinding inflate(
      LayoutInflater inflater) {
    // Passing no parent leaves the result detached; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  public static FragmentOverlayTutorialBottomThemeCustomizationBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; the add below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_overlay_tutorial_bottom_theme_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOverlayTutorialBottomThemeCustomizationBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      // If btn_dismiss is missing, control leaves the block here and the other four ids are never
      // looked up.
      AppCompatTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after btn_dismiss
      // was found and before the remaining lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tutorial_item_container;
      ConstraintLayout tutorialItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemContainer == null) {
        break missingId;
      }

      id = R.id.tutorial_item_description;
      AppCompatTextView tutorialItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemDescription == null) {
        break missingId;
      }

      id = R.id.tutorial_item_image;
      AppCompatImageView tutorialItemImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemImage == null) {
        break missingId;
      }

      id = R.id.tutorial_item_title;
      AppCompatTextView tutorialItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; rootView fills both root and
      // container.
      return new FragmentOverlayTutorialBottomThemeCustomizationBinding((ConstraintLayout) rootView,
          btnDismiss, container, tutorialItemContainer, tutorialItemDescription, tutorialItemImage,
          tutorialItemTitle);
    }
    // id still holds the value from the failed lookup, e.g. tutorial_item_title when only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

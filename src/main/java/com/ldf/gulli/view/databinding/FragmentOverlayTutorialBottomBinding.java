/*
 * Exposes the views of the fragment_overlay_tutorial_bottom layout as final fields: a dismiss text
 * and an item container with its title, description and image. inflate builds the tree, attaches
 * it to the parent only on request, and calls bind. bind fetches the five children by id in order
 * and throws NullPointerException naming the first absent one. When built by bind, the root
 * ConstraintLayout is stored both as root and as container.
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

public final class FragmentOverlayTutorialBottomBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView btnDismiss;

  /**
   * Filled by bind through a cast of the root view, so it is the same object as root.
   */
  public final ConstraintLayout container;

  /**
   * A child ConstraintLayout found by id, distinct from container.
   */
  public final ConstraintLayout tutorialItemContainer;

  public final AppCompatTextView tutorialItemDescription;

  public final AppCompatImageView tutorialItemImage;

  public final AppCompatTextView tutorialItemTitle;

  public FragmentOverlayTutorialBottomBinding(ConstraintLayout root,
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

  public static FragmentOverlayTutorialBottomBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, so the caller must insert getRoot into its
    // own hierarchy.
    return inflate(inflater, null, false);
  }

  public static FragmentOverlayTutorialBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; adding happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_overlay_tutorial_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOverlayTutorialBottomBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      AppCompatTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // The cast sits after the btn_dismiss check, so a missing btn_dismiss is reported before a
      // root of the wrong type; every later lookup runs only once the cast has succeeded.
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

      return new FragmentOverlayTutorialBottomBinding((ConstraintLayout) rootView, btnDismiss,
          container, tutorialItemContainer, tutorialItemDescription, tutorialItemImage,
          tutorialItemTitle);
    }
    // Only reached by a break, so id identifies the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

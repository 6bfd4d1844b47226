/*
 * Binds the fragment_overlay_tutorial_bottom_right layout to final fields, adding a Guideline and
 * a background view to the dismiss text and tutorial item views. The inflate overloads produce the
 * tree and pass it to bind, which resolves seven children by id in a fixed order. The binding is
 * built only when all seven are found; otherwise bind throws NullPointerException naming the first
 * missing one. When the binding comes from bind, root and container refer to the same
 * ConstraintLayout.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ldf.gulli.view.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOverlayTutorialBottomRightBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatTextView btnDismiss;

  /**
   * Assigned in bind by casting rootView, so it is the root itself, not a child.
   */
  public final ConstraintLayout container;

  /**
   * A Guideline found by id; bind treats its absence as a missing required view like any other
   * child.
   */
  public final Guideline textGuideline;

  /**
   * Typed as plain View, so bind accepts any view class carrying the tutorial_item_background id.
   */
  public final View tutorialItemBackground;

  public final ConstraintLayout tutorialItemContainer;

  public final AppCompatTextView tutorialItemDescription;

  public final AppCompatImageView tutorialItemImage;

  public final AppCompatTextView tutorialItemTitle;

  public FragmentOverlayTutorialBottomRightBinding(ConstraintLayout root,
      AppCompatTextView btnDismiss, ConstraintLayout container,
      Guideline textGuideline, View tutorialItemBackground,
      ConstraintLayout tutorialItemContainer,
      AppCompatTextView tutorialItemDescription,
      AppCompatImageView tutorialItemImage, AppCompatTextView tutorialItemTitle) {
    this.root = root;
    this.btnDismiss = btnDismiss;
    this.container = container;
    this.textGuideline = textGuideline;
    this.tutorialItemBackground = tutorialItemBackground;
    this.tutorialItemContainer = tutorialItemContainer;
    this.tutorialItemDescription = tutorialItemDescription;
    this.tutorialItemImage = tutorialItemImage;
    this.tutorialItemTitle = tutorialItemTitle;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentOverlayTutorialBottomRightBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the view is inflated detached and the caller must add getRoot somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentOverlayTutorialBottomRightBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the add below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_overlay_tutorial_bottom_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOverlayTutorialBottomRightBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      AppCompatTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // The cast runs after btn_dismiss is found and before the guideline lookup, so a wrong root
      // type raises ClassCastException before any later missing view could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text_guideline;
      // Checked in declared order after btn_dismiss; e.g. with both text_guideline and
      // tutorial_item_title missing, the message names text_guideline because the block is left at
      // the first null.
      Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      id = R.id.tutorial_item_background;
      View tutorialItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemBackground == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeed; rootView fills both root and container.
      return new FragmentOverlayTutorialBottomRightBinding((ConstraintLayout) rootView, btnDismiss,
          container, textGuideline, tutorialItemBackground, tutorialItemContainer,
          tutorialItemDescription, tutorialItemImage, tutorialItemTitle);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

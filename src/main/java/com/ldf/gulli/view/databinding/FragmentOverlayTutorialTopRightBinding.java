/*
 * Provides typed access to the fragment_overlay_tutorial_top_right layout, whose FrameLayout root
 * holds a dismiss button, a plain clickable background view, text and image views, two
 * ConstraintLayouts and a Guideline. inflate builds the root without attaching it, attaches it
 * only when asked, and then runs bind. bind looks up eight children by id in a fixed order, and
 * the first one missing ends the bind with a NullPointerException naming it. The root is stored as
 * rootView and again as rootFragmentOverlayTutorialTopRight.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;

/**
 * A view binding wrapper for the fragment_overlay_tutorial_top_right.xml layout.
 */
public final class FragmentOverlayTutorialTopRightBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnDismiss;

  /**
   * Typed only as View, so no widget behaviour beyond the View API is available through this
   * field.
   */
  @NonNull
  public final View clickableBackground;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Same FrameLayout as rootView; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final FrameLayout rootFragmentOverlayTutorialTopRight;

  @NonNull
  public final ConstraintLayout textContainer;

  /**
   * The Guideline must also carry an id in the layout, because bind treats it like any other
   * required child and fails if it is absent.
   */
  @NonNull
  public final Guideline textGuideline;

  @NonNull
  public final AppCompatTextView tutorialItemDescription;

  @NonNull
  public final AppCompatImageView tutorialItemImage;

  @NonNull
  public final AppCompatTextView tutorialItemTitle;

  /**
   * Unlike the left and profile bindings, the parameters follow the order the fields are declared
   * in, and bind passes them in that same order.
   */
  public FragmentOverlayTutorialTopRightBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnDismiss, @NonNull View clickableBackground,
      @NonNull ConstraintLayout container, @NonNull FrameLayout rootFragmentOverlayTutorialTopRight,
      @NonNull ConstraintLayout textContainer, @NonNull Guideline textGuideline,
      @NonNull AppCompatTextView tutorialItemDescription,
      @NonNull AppCompatImageView tutorialItemImage,
      @NonNull AppCompatTextView tutorialItemTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.clickableBackground = clickableBackground;
    this.container = container;
    this.rootFragmentOverlayTutorialTopRight = rootFragmentOverlayTutorialTopRight;
    this.textContainer = textContainer;
    this.textGuideline = textGuideline;
    this.tutorialItemDescription = tutorialItemDescription;
    this.tutorialItemImage = tutorialItemImage;
    this.tutorialItemTitle = tutorialItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverlayTutorialTopRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverlayTutorialTopRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so root is the layout itself, which bind needs. The parent, when
    // given, shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_overlay_tutorial_top_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverlayTutorialTopRightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup leaves this block with id still naming the view it sought, and the error
    // path reports that value.
    missingId: {
      id = R.id.btn_dismiss;
      AppCompatTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.clickableBackground;
      View clickableBackground = ViewBindings.findChildViewById(rootView, id);
      if (clickableBackground == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root needs no lookup; if it is not a FrameLayout, this cast throws ClassCastException
      // rather than the missing-view error.
      FrameLayout rootFragmentOverlayTutorialTopRight = (FrameLayout) rootView;

      id = R.id.textContainer;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.textGuideline;
      // findChildViewById searches the root's descendants, so the Guideline is found even inside a
      // nested ConstraintLayout.
      Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      id = R.id.tutorialItemDescription;
      AppCompatTextView tutorialItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemDescription == null) {
        break missingId;
      }

      id = R.id.tutorialItemImage;
      AppCompatImageView tutorialItemImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemImage == null) {
        break missingId;
      }

      id = R.id.tutorialItemTitle;
      AppCompatTextView tutorialItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemTitle == null) {
        break missingId;
      }

      // Constructed only after all eight lookups return a view, so no field of the binding is ever
      // null.
      return new FragmentOverlayTutorialTopRightBinding((FrameLayout) rootView, btnDismiss,
          clickableBackground, container, rootFragmentOverlayTutorialTopRight, textContainer,
          textGuideline, tutorialItemDescription, tutorialItemImage, tutorialItemTitle);
    }
    // Converts the failed id into its resource entry name, for example one ending in
    // id/textGuideline, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

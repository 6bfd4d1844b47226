/*
 * Wraps the fragment_overlay_tutorial_top_left layout, whose root is a FrameLayout, in fields
 * typed for each required child view. inflate creates the layout without attaching it, attaches it
 * only on request, and then passes the root to bind. bind checks six children by id in a fixed
 * order, and the first one missing aborts the bind with a NullPointerException naming that id.
 * Here container is a real child found by id, while the root is held both as rootView and as
 * rootFragmentOverlayTutorialTopLeft.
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

/**
 * A view binding wrapper for the fragment_overlay_tutorial_top_left.xml layout.
 */
public final class FragmentOverlayTutorialTopLeftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnDismiss;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Same FrameLayout as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final FrameLayout rootFragmentOverlayTutorialTopLeft;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final AppCompatTextView tutorialItemDescription;

  @NonNull
  public final AppCompatImageView tutorialItemImage;

  @NonNull
  public final AppCompatTextView tutorialItemTitle;

  /**
   * The parameters do not follow field order: the image and dismiss button come before the two
   * texts, and both layouts come last. Three AppCompatTextView parameters sit close together, so a
   * swapped argument would still compile.
   */
  public FragmentOverlayTutorialTopLeftBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFragmentOverlayTutorialTopLeft,
      @NonNull AppCompatImageView tutorialItemImage, @NonNull AppCompatTextView btnDismiss,
      @NonNull AppCompatTextView tutorialItemDescription,
      @NonNull AppCompatTextView tutorialItemTitle, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout textContainer) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.container = container;
    this.rootFragmentOverlayTutorialTopLeft = rootFragmentOverlayTutorialTopLeft;
    this.textContainer = textContainer;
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
  public static FragmentOverlayTutorialTopLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverlayTutorialTopLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root equal to the layout itself, which bind depends
    // on. The optional parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_overlay_tutorial_top_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverlayTutorialTopLeftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup leaves the labeled block with id still set to the view it was seeking,
    // and that value feeds the exception below.
    missingId: {
      id = R.id.btn_dismiss;
      AppCompatTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // Unlike the change-avatar layout, container is a child looked up by id here, not the root.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root has no lookup because it is the view being bound. A non-FrameLayout root throws
      // ClassCastException instead of the missing-view error.
      FrameLayout rootFragmentOverlayTutorialTopLeft = (FrameLayout) rootView;

      id = R.id.textContainer;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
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

      // Arguments are reordered to match the constructor's signature, not the lookup order above.
      return new FragmentOverlayTutorialTopLeftBinding((FrameLayout) rootView,
          rootFragmentOverlayTutorialTopLeft, tutorialItemImage, btnDismiss, tutorialItemDescription,
          tutorialItemTitle, container, textContainer);
    }
    // Converts the failed id into its resource entry name, for example one ending in
    // id/textContainer, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

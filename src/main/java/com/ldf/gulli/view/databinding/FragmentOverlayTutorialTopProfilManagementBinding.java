/*
 * Binds the fragment_overlay_tutorial_top_profil_management layout, rooted in a FrameLayout, to
 * fields for its dismiss button, texts, illustration and two ConstraintLayouts. inflate builds the
 * layout detached, adds it to the parent only when asked, and then delegates to bind. bind fetches
 * each child by id in a fixed order. When all are found it builds the binding; otherwise the id
 * that failed is named in a NullPointerException. The root is kept twice, as rootView and as
 * rootFragmentOverlayTutorialTopProfilManagement.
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
 * A view binding wrapper for the fragment_overlay_tutorial_top_profil_management.xml layout.
 */
public final class FragmentOverlayTutorialTopProfilManagementBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnDismiss;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView illustrationTutorialProfile;

  /**
   * Same object as rootView; bind gets it by casting the root view it was given.
   */
  @NonNull
  public final FrameLayout rootFragmentOverlayTutorialTopProfilManagement;

  @NonNull
  public final ConstraintLayout tutorialItemContainer;

  @NonNull
  public final AppCompatTextView tutorialItemDescription;

  @NonNull
  public final AppCompatTextView tutorialItemTitle;

  /**
   * The parameter order differs from field order: the illustration and three text views come
   * before both ConstraintLayouts. Adjacent parameters of the same type, such as the two
   * ConstraintLayouts, can be swapped without any compile error.
   */
  public FragmentOverlayTutorialTopProfilManagementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFragmentOverlayTutorialTopProfilManagement,
      @NonNull AppCompatImageView illustrationTutorialProfile,
      @NonNull AppCompatTextView btnDismiss, @NonNull AppCompatTextView tutorialItemDescription,
      @NonNull AppCompatTextView tutorialItemTitle, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout tutorialItemContainer) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.container = container;
    this.illustrationTutorialProfile = illustrationTutorialProfile;
    this.rootFragmentOverlayTutorialTopProfilManagement = rootFragmentOverlayTutorialTopProfilManagement;
    this.tutorialItemContainer = tutorialItemContainer;
    this.tutorialItemDescription = tutorialItemDescription;
    this.tutorialItemTitle = tutorialItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverlayTutorialTopProfilManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Called without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverlayTutorialTopProfilManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout's root, which bind requires.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_overlay_tutorial_top_profil_management, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the root becomes the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverlayTutorialTopProfilManagementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each null check jump straight to one shared error path. id always
    // keeps the id tried last, so the thrown message names the first absent view.
    missingId: {
      id = R.id.btn_dismiss;
      AppCompatTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The illustration's resource id is snake_case while its field is camelCase. A rename in the
      // layout must be reflected here and in the field name.
      id = R.id.illustration_tutorial_profile;
      AppCompatImageView illustrationTutorialProfile = ViewBindings.findChildViewById(rootView, id);
      if (illustrationTutorialProfile == null) {
        break missingId;
      }

      // No lookup is made because the root is the view being bound; a root of another type throws
      // ClassCastException at this cast.
      FrameLayout rootFragmentOverlayTutorialTopProfilManagement = (FrameLayout) rootView;

      id = R.id.tutorialItemContainer;
      ConstraintLayout tutorialItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemContainer == null) {
        break missingId;
      }

      id = R.id.tutorialItemDescription;
      AppCompatTextView tutorialItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemDescription == null) {
        break missingId;
      }

      id = R.id.tutorialItemTitle;
      AppCompatTextView tutorialItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemTitle == null) {
        break missingId;
      }

      // Reached only if all six lookups returned views. Arguments follow the constructor's order,
      // not the lookup order.
      return new FragmentOverlayTutorialTopProfilManagementBinding((FrameLayout) rootView,
          rootFragmentOverlayTutorialTopProfilManagement, illustrationTutorialProfile, btnDismiss,
          tutorialItemDescription, tutorialItemTitle, container, tutorialItemContainer);
    }
    // Maps the failed numeric id to its entry name, for example one ending in
    // id/illustration_tutorial_profile, so a mismatched layout is easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to every view the fragment_overlay_tutorial_top_change_avatar layout
 * needs, so callers reach them as fields instead of repeating id lookups. An instance comes either
 * from inflate, which builds the layout and then hands its root to bind, or from bind called on a
 * root that is already inflated. bind resolves each required child by id in a fixed order and
 * builds the binding only when all of them are present. The first id that is missing ends the
 * search and is reported in a NullPointerException. The root ConstraintLayout is held twice, as
 * rootView and as container.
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
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView;

/**
 * A view binding wrapper for the fragment_overlay_tutorial_top_change_avatar.xml layout.
 */
public final class FragmentOverlayTutorialTopChangeAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDismiss;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SolrevexAvatarView tutorialItemAvatar;

  @NonNull
  public final View tutorialItemBackground;

  @NonNull
  public final View tutorialItemButtonBackground;

  @NonNull
  public final AppCompatImageView tutorialItemButtonImage;

  @NonNull
  public final ConstraintLayout tutorialItemContainer;

  @NonNull
  public final AppCompatTextView tutorialItemDescription;

  @NonNull
  public final AppCompatTextView tutorialItemTitle;

  /**
   * Only stores references; it performs no lookup or check of its own, so bind is where the
   * presence of every view is guaranteed.
   */
  public FragmentOverlayTutorialTopChangeAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDismiss, @NonNull ConstraintLayout container,
      @NonNull SolrevexAvatarView tutorialItemAvatar, @NonNull View tutorialItemBackground,
      @NonNull View tutorialItemButtonBackground,
      @NonNull AppCompatImageView tutorialItemButtonImage,
      @NonNull ConstraintLayout tutorialItemContainer,
      @NonNull AppCompatTextView tutorialItemDescription,
      @NonNull AppCompatTextView tutorialItemTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.container = container;
    this.tutorialItemAvatar = tutorialItemAvatar;
    this.tutorialItemBackground = tutorialItemBackground;
    this.tutorialItemButtonBackground = tutorialItemButtonBackground;
    this.tutorialItemButtonImage = tutorialItemButtonImage;
    this.tutorialItemContainer = tutorialItemContainer;
    this.tutorialItemDescription = tutorialItemDescription;
    this.tutorialItemTitle = tutorialItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverlayTutorialTopChangeAvatarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not built for any container and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverlayTutorialTopChangeAvatarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent, which is what bind must receive. The parent is still passed so the root gets
    // layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_overlay_tutorial_top_change_avatar, parent, false);
    if (attachToParent) {
      // Attachment is done by hand only when requested, which adds the root as the parent's last
      // child and leaves the binding rooted at the layout itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverlayTutorialTopChangeAvatarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every null check a single exit to the error path below. id always
    // holds the id tried last, so that path names exactly the view that was absent.
    missingId: {
      id = R.id.btn_dismiss;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, so views nested inside inner containers are still found.
      AppCompatTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // The root fills this slot directly. A root that is not a ConstraintLayout fails here with a
      // ClassCastException, not with the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tutorialItemAvatar;
      SolrevexAvatarView tutorialItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemAvatar == null) {
        break missingId;
      }

      id = R.id.tutorialItemBackground;
      View tutorialItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemBackground == null) {
        break missingId;
      }

      id = R.id.tutorialItemButtonBackground;
      View tutorialItemButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemButtonBackground == null) {
        break missingId;
      }

      id = R.id.tutorialItemButtonImage;
      AppCompatImageView tutorialItemButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItemButtonImage == null) {
        break missingId;
      }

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

      // Reached only after all eight lookups succeed. The root is passed as rootView and passed
      // again through container.
      return new FragmentOverlayTutorialTopChangeAvatarBinding((ConstraintLayout) rootView,
          btnDismiss, container, tutorialItemAvatar, tutorialItemBackground,
          tutorialItemButtonBackground, tutorialItemButtonImage, tutorialItemContainer,
          tutorialItemDescription, tutorialItemTitle);
    }
    // Turns the numeric id into its full resource name. For example, a missing btn_dismiss
    // produces a name ending in id/btn_dismiss, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required view fail at bind time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_personalization_setup layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate builds the tree, optionally adds it to the parent, and delegates to bind.
 * bind resolves five child ids in order and builds the binding only when all exist, otherwise it
 * throws with the first missing id's name. The root also fills rootFragmentPersonalizationSetup.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPersonalizationSetupBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It shares its name with bind's parameter, but inside the static
   * bind that name always means the parameter.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolrevexAvatarView avatarView;

  @NonNull
  public final SolrevexView background;

  /**
   * The same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rootFragmentPersonalizationSetup;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  /**
   * Three AppCompatTextView parameters sit side by side, so their order must match bind's text1,
   * text2, text3 order.
   */
  public FragmentPersonalizationSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolrevexAvatarView avatarView, @NonNull SolrevexView background,
      @NonNull ConstraintLayout rootFragmentPersonalizationSetup,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.background = background;
    this.rootFragmentPersonalizationSetup = rootFragmentPersonalizationSetup;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personalization_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationSetupBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id names are used exactly as declared, mixing avatarView with text_1 style, so
      // renaming either in the layout breaks this lookup.
      id = R.id.avatarView;
      SolrevexAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.background;
      SolrevexView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // No lookup is needed, because the root is the view itself.
      ConstraintLayout rootFragmentPersonalizationSetup = (ConstraintLayout) rootView;

      id = R.id.text_1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Reached only after all five lookups have found their views.
      return new FragmentPersonalizationSetupBinding((ConstraintLayout) rootView, avatarView,
          background, rootFragmentPersonalizationSetup, text1, text2, text3);
    }
    // For a missing text_2, the message ends in ":id/text_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

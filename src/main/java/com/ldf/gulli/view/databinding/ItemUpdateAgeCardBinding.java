/*
 * Binds the item_update_age_card layout to typed fields. inflate builds the view tree and bind
 * looks up four children by id under the root. The constructor stores those children together with
 * the root. bind stops at the first child it cannot find, so it returns a binding only when all
 * four views were found with their declared types.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexConstraintLayout;

public final class ItemUpdateAgeCardBinding implements ViewBinding {
  /**
   * getRoot returns this field as the custom layout type instead of a plain View.
   */
  @NonNull
  public final SolrevexConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView card;

  @NonNull
  public final GoButton cardButton;

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final AppCompatImageView icon;

  public ItemUpdateAgeCardBinding(@NonNull SolrevexConstraintLayout rootView,
      @NonNull AppCompatImageView card, @NonNull GoButton cardButton,
      @NonNull AppCompatTextView cardTitle, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.card = card;
    this.cardButton = cardButton;
    this.cardTitle = cardTitle;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final SolrevexConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateAgeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, because
    // there is no parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateAgeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its LayoutParams apply to the root, but the view is attached by
    // hand. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_update_age_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateAgeCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.card;
      AppCompatImageView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_button;
      GoButton cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.card_title;
      AppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A missing child is therefore reported
      // before a root that is not a SolrevexConstraintLayout, which throws ClassCastException.
      return new ItemUpdateAgeCardBinding((SolrevexConstraintLayout) rootView, card, cardButton,
          cardTitle, icon);
    }
    // Gives a name such as package:id/card_title. If both card_title and icon are absent, only
    // card_title is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

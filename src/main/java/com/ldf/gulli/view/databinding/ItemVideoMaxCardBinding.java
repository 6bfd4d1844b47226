/*
 * Binds the item_video_max_card layout: two buttons, a card view, three decoration images, two
 * guidelines and three text views. inflate builds the tree, and bind looks up all eleven children
 * under the root in a fixed order. The constructor keeps them in public final fields, with the
 * root as ConstraintLayout. A missing child ends bind with a NullPointerException that names the
 * first absent id; otherwise every field is filled.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;
import com.ldf.gulli.view.presentation.ui.customviews.SmallUnderlineButton;

public final class ItemVideoMaxCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoButton btnMaxDiscover;

  @NonNull
  public final SmallUnderlineButton btnMaxLogin;

  /**
   * In this layout, id card holds a SolrevexView, while the update-age card binding uses the same
   * id for an AppCompatImageView. Each binding fixes its own type for that id.
   */
  @NonNull
  public final SolrevexView card;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes bind throw
   * even though it only anchors constraints.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView imageDeco1;

  @NonNull
  public final AppCompatImageView imageDeco2;

  @NonNull
  public final AppCompatImageView imageDeco3;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Bound from id tv_info_solrevex_max. The three text fields use ZenneMex in their names while
   * their ids use solrevex_max, so trace them by id.
   */
  @NonNull
  public final AppCompatTextView tvInfoZenneMex;

  @NonNull
  public final AppCompatTextView tvSubtitleZenneMex;

  @NonNull
  public final AppCompatTextView tvTitleZenneMex;

  /**
   * Several parameters share a type: three AppCompatImageView, two Guideline and three
   * AppCompatTextView. A swapped argument among them compiles without any warning.
   */
  public ItemVideoMaxCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoButton btnMaxDiscover, @NonNull SmallUnderlineButton btnMaxLogin,
      @NonNull SolrevexView card, @NonNull Guideline endGuideline,
      @NonNull AppCompatImageView imageDeco1, @NonNull AppCompatImageView imageDeco2,
      @NonNull AppCompatImageView imageDeco3, @NonNull Guideline startGuideline,
      @NonNull AppCompatTextView tvInfoZenneMex, @NonNull AppCompatTextView tvSubtitleZenneMex,
      @NonNull AppCompatTextView tvTitleZenneMex) {
    this.rootView = rootView;
    this.btnMaxDiscover = btnMaxDiscover;
    this.btnMaxLogin = btnMaxLogin;
    this.card = card;
    this.endGuideline = endGuideline;
    this.imageDeco1 = imageDeco1;
    this.imageDeco2 = imageDeco2;
    this.imageDeco3 = imageDeco3;
    this.startGuideline = startGuideline;
    this.tvInfoZenneMex = tvInfoZenneMex;
    this.tvSubtitleZenneMex = tvSubtitleZenneMex;
    this.tvTitleZenneMex = tvTitleZenneMex;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMaxCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMaxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view stays the layout root, which bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_video_max_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMaxCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_max_discover;
      GoButton btnMaxDiscover = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxDiscover == null) {
        break missingId;
      }

      id = R.id.btn_max_login;
      // SmallUnderlineButton and GoButton are distinct types. If an id holds the wrong one, bind
      // fails with ClassCastException, not the missing-id error.
      SmallUnderlineButton btnMaxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxLogin == null) {
        break missingId;
      }

      id = R.id.card;
      SolrevexView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The imageDeco ids are camel case, unlike the rest, and must match the layout exactly as
      // written.
      id = R.id.imageDeco1;
      AppCompatImageView imageDeco1 = ViewBindings.findChildViewById(rootView, id);
      if (imageDeco1 == null) {
        break missingId;
      }

      id = R.id.imageDeco2;
      AppCompatImageView imageDeco2 = ViewBindings.findChildViewById(rootView, id);
      if (imageDeco2 == null) {
        break missingId;
      }

      id = R.id.imageDeco3;
      AppCompatImageView imageDeco3 = ViewBindings.findChildViewById(rootView, id);
      if (imageDeco3 == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tv_info_solrevex_max;
      AppCompatTextView tvInfoZenneMex = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoZenneMex == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_solrevex_max;
      AppCompatTextView tvSubtitleZenneMex = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleZenneMex == null) {
        break missingId;
      }

      id = R.id.tv_title_solrevex_max;
      AppCompatTextView tvTitleZenneMex = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleZenneMex == null) {
        break missingId;
      }

      // The cast runs after all eleven lookups. A root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present.
      return new ItemVideoMaxCardBinding((ConstraintLayout) rootView, btnMaxDiscover, btnMaxLogin,
          card, endGuideline, imageDeco1, imageDeco2, imageDeco3, startGuideline, tvInfoZenneMex,
          tvSubtitleZenneMex, tvTitleZenneMex);
    }
    // If btn_max_login is absent, id holds btn_max_login and the nine lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

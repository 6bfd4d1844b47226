/*
 * Binds the item_audio_max_card layout, whose ConstraintLayout root holds a GoButton, a
 * SmallUnderlineButton, a SolrevexView named card, two guidelines, three images and three text
 * views. inflate builds the view tree and always ends in bind, which is also the entry point for a
 * view inflated elsewhere. bind checks eleven children one after another and constructs the
 * binding only when each was found, so all twelve fields of an instance are non-null. The first
 * failed lookup stops the sequence and surfaces as a NullPointerException naming that resource.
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

@SuppressWarnings("ALL")
public final class ItemAudioMaxCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * bind requires the view under this ID to be a GoButton. A view of another type there fails with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final GoButton btnMaxDiscover;

  @NonNull
  public final SmallUnderlineButton btnMaxLogin;

  @NonNull
  public final SolrevexView card;

  /**
   * Both Guideline fields are required just like the visible children, so dropping either from the
   * layout makes bind throw.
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

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemAudioMaxCardBinding(@NonNull ConstraintLayout root,
      @NonNull GoButton btnMaxDiscover, @NonNull SmallUnderlineButton btnMaxLogin,
      @NonNull SolrevexView card, @NonNull Guideline endGuideline, @NonNull AppCompatImageView imageDeco1,
      @NonNull AppCompatImageView imageDeco2, @NonNull AppCompatImageView imageDeco3,
      @NonNull Guideline startGuideline, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.btnMaxDiscover = btnMaxDiscover;
    this.btnMaxLogin = btnMaxLogin;
    this.card = card;
    this.endGuideline = endGuideline;
    this.imageDeco1 = imageDeco1;
    this.imageDeco2 = imageDeco2;
    this.imageDeco3 = imageDeco3;
    this.startGuideline = startGuideline;
    this.tvInfo = tvInfo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAudioMaxCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root is then laid out with whatever
    // parameters the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioMaxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view manually if asked. This way bind
    // always receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_audio_max_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioMaxCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btnMaxDiscover;
      GoButton btnMaxDiscover = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxDiscover == null) {
        break missingId;
      }

      id = R.id.btnMaxLogin;
      SmallUnderlineButton btnMaxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxLogin == null) {
        break missingId;
      }

      id = R.id.card;
      SolrevexView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names. So with endGuideline and tvTitle
      // both absent, the message names endGuideline.
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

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

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The twelve arguments must stay in parameter order. Swapping two of the same type, such as
      // the guidelines or imageDeco1 to imageDeco3, would still compile but would bind the wrong
      // views.
      return new ItemAudioMaxCardBinding((ConstraintLayout) rootView, btnMaxDiscover, btnMaxLogin,
          card, endGuideline, imageDeco1, imageDeco2, imageDeco3, startGuideline, tvInfo, tvSubtitle,
          tvTitle);
    }
    // Converts the failing id into its full resource name so the exception says which of the
    // eleven children was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_edit_profile layout to typed final fields, so callers reach each
 * widget without their own findViewById calls. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up every required descendant by id, wraps the included update
 * card in its own ItemUpdateAgeCardBinding, and passes everything to the constructor. bind stops
 * at the first id it cannot find and throws a NullPointerException naming that id, so a binding it
 * returns has every view found. The instance keeps no state beyond these references.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jaltevo.gotools.views.GoButton;
import com.google.android.material.slider.Slider;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexProgressiveButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Every public field is final and set once in the constructor; the binding never searches the
 * hierarchy again, so views added or replaced later are not reflected in it.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the view getRoot returns; bind fills it with the same object
   * as rootFragmentEditProfile.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final SolrevexAvatarView avatarImage;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexProgressiveButton btnBack;

  @NonNull
  public final AppCompatTextView btnDeleteProfile;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final GoButton btnValidate;

  @NonNull
  public final ViewPager2 carousel;

  @NonNull
  public final DotsIndicator carouselDots;

  @NonNull
  public final SolrevexMenuView editOnlyMenu;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final FormInput inputBirthdate;

  @NonNull
  public final FormInput inputPseudo;

  /**
   * Same MotionLayout object as rootView. bind fills both by casting the root, because the lookup
   * helper searches only below the root and could not find it by id.
   */
  @NonNull
  public final MotionLayout rootFragmentEditProfile;

  @NonNull
  public final View roundedBackground;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Slider seekbarWatchTime;

  @NonNull
  public final Slider seekbarWatchTimeWeekend;

  @NonNull
  public final View separator;

  @NonNull
  public final SolrevexSwitchButton switchWatchTimeNoLimit;

  @NonNull
  public final SolrevexSwitchButton switchWatchTimeWeekendNoLimit;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvMandatoryField;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWatchTime;

  @NonNull
  public final AppCompatTextView tvWatchTimeCounter;

  @NonNull
  public final AppCompatTextView tvWatchTimeDesc;

  @NonNull
  public final AppCompatTextView tvWatchTimeInfo;

  @NonNull
  public final AppCompatTextView tvWatchTimeNoLimit;

  @NonNull
  public final AppCompatTextView tvWatchTimeTitle;

  @NonNull
  public final AppCompatTextView tvWatchTimeWeekend;

  @NonNull
  public final AppCompatTextView tvWatchTimeWeekendCounter;

  @NonNull
  public final AppCompatTextView tvWatchTimeWeekendInfo;

  @NonNull
  public final AppCompatTextView tvWatchTimeWeekendNoLimit;

  /**
   * Nested binding for the included card. bind builds it with ItemUpdateAgeCardBinding.bind from
   * the view found under the updateCard id, rather than storing a plain View.
   */
  @NonNull
  public final ItemUpdateAgeCardBinding updateCard;

  public FragmentEditProfileBinding(@NonNull MotionLayout rootView,
      @NonNull SolrevexAvatarView avatarImage, @NonNull SolrevexView bgTopGradient,
      @NonNull SolrevexProgressiveButton btnBack, @NonNull AppCompatTextView btnDeleteProfile,
      @NonNull AppCompatImageView btnEdit, @NonNull GoButton btnValidate,
      @NonNull ViewPager2 carousel, @NonNull DotsIndicator carouselDots,
      @NonNull SolrevexMenuView editOnlyMenu, @NonNull View headerBackground,
      @NonNull FormInput inputBirthdate, @NonNull FormInput inputPseudo,
      @NonNull MotionLayout rootFragmentEditProfile, @NonNull View roundedBackground,
      @NonNull NestedScrollView scrollview, @NonNull Slider seekbarWatchTime,
      @NonNull Slider seekbarWatchTimeWeekend, @NonNull View separator,
      @NonNull SolrevexSwitchButton switchWatchTimeNoLimit,
      @NonNull SolrevexSwitchButton switchWatchTimeWeekendNoLimit, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvMandatoryField, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWatchTime, @NonNull AppCompatTextView tvWatchTimeCounter,
      @NonNull AppCompatTextView tvWatchTimeDesc, @NonNull AppCompatTextView tvWatchTimeInfo,
      @NonNull AppCompatTextView tvWatchTimeNoLimit, @NonNull AppCompatTextView tvWatchTimeTitle,
      @NonNull AppCompatTextView tvWatchTimeWeekend,
      @NonNull AppCompatTextView tvWatchTimeWeekendCounter,
      @NonNull AppCompatTextView tvWatchTimeWeekendInfo,
      @NonNull AppCompatTextView tvWatchTimeWeekendNoLimit,
      @NonNull ItemUpdateAgeCardBinding updateCard) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.btnDeleteProfile = btnDeleteProfile;
    this.btnEdit = btnEdit;
    this.btnValidate = btnValidate;
    this.carousel = carousel;
    this.carouselDots = carouselDots;
    this.editOnlyMenu = editOnlyMenu;
    this.headerBackground = headerBackground;
    this.inputBirthdate = inputBirthdate;
    this.inputPseudo = inputPseudo;
    this.rootFragmentEditProfile = rootFragmentEditProfile;
    this.roundedBackground = roundedBackground;
    this.scrollview = scrollview;
    this.seekbarWatchTime = seekbarWatchTime;
    this.seekbarWatchTimeWeekend = seekbarWatchTimeWeekend;
    this.separator = separator;
    this.switchWatchTimeNoLimit = switchWatchTimeNoLimit;
    this.switchWatchTimeWeekendNoLimit = switchWatchTimeWeekendNoLimit;
    this.tvDesc = tvDesc;
    this.tvMandatoryField = tvMandatoryField;
    this.tvTitle = tvTitle;
    this.tvWatchTime = tvWatchTime;
    this.tvWatchTimeCounter = tvWatchTimeCounter;
    this.tvWatchTimeDesc = tvWatchTimeDesc;
    this.tvWatchTimeInfo = tvWatchTimeInfo;
    this.tvWatchTimeNoLimit = tvWatchTimeNoLimit;
    this.tvWatchTimeTitle = tvWatchTimeTitle;
    this.tvWatchTimeWeekend = tvWatchTimeWeekend;
    this.tvWatchTimeWeekendCounter = tvWatchTimeWeekendCounter;
    this.tvWatchTimeWeekendInfo = tvWatchTimeWeekendInfo;
    this.tvWatchTimeWeekendNoLimit = tvWatchTimeWeekendNoLimit;
    this.updateCard = updateCard;
  }

  /**
   * Narrows the ViewBinding return type to MotionLayout, so callers can use motion APIs on the
   * root without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; inflate(inflater) behaves exactly like inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly. With
   * false the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root. With true the inflater would return parent
    // instead, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // Attaching after inflation keeps root, not parent, as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds this layout, not only one from inflate. Lookups run in a fixed
   * order and the shared id variable always holds the id being tried. A null result therefore
   * breaks out of the labelled block with that id still set. The return inside the block is the
   * only way to get a binding back.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.avatarImage;
      // findChildViewById searches the root's descendants and skips the root itself. A view with
      // this id but of another class throws ClassCastException at this assignment and never
      // reaches the missing-id error.
      SolrevexAvatarView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bgTopGradient;
      SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btnBack;
      SolrevexProgressiveButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeleteProfile;
      AppCompatTextView btnDeleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProfile == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      GoButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.carousel;
      ViewPager2 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.carouselDots;
      DotsIndicator carouselDots = ViewBindings.findChildViewById(rootView, id);
      if (carouselDots == null) {
        break missingId;
      }

      id = R.id.editOnlyMenu;
      SolrevexMenuView editOnlyMenu = ViewBindings.findChildViewById(rootView, id);
      if (editOnlyMenu == null) {
        break missingId;
      }

      // The id name header_background differs from the field name headerBackground. Renaming
      // either one in the layout or here must keep the two paired.
      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.inputBirthdate;
      FormInput inputBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdate == null) {
        break missingId;
      }

      id = R.id.inputPseudo;
      FormInput inputPseudo = ViewBindings.findChildViewById(rootView, id);
      if (inputPseudo == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because the lookup skips the root. A root that is
      // not a MotionLayout throws ClassCastException here, after the twelve lookups above have
      // already passed.
      MotionLayout rootFragmentEditProfile = (MotionLayout) rootView;

      id = R.id.rounded_background;
      View roundedBackground = ViewBindings.findChildViewById(rootView, id);
      if (roundedBackground == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.seekbarWatchTime;
      Slider seekbarWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWatchTime == null) {
        break missingId;
      }

      id = R.id.seekbarWatchTimeWeekend;
      Slider seekbarWatchTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWatchTimeWeekend == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.switchWatchTimeNoLimit;
      SolrevexSwitchButton switchWatchTimeNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (switchWatchTimeNoLimit == null) {
        break missingId;
      }

      id = R.id.switchWatchTimeWeekendNoLimit;
      SolrevexSwitchButton switchWatchTimeWeekendNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (switchWatchTimeWeekendNoLimit == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMandatoryField;
      AppCompatTextView tvMandatoryField = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatoryField == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchTime;
      AppCompatTextView tvWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTime == null) {
        break missingId;
      }

      id = R.id.tvWatchTimeCounter;
      AppCompatTextView tvWatchTimeCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTimeCounter == null) {
        break missingId;
      }

      id = R.id.tvWatchTimeDesc;
      AppCompatTextView tvWatchTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvWatchTimeInfo;
      AppCompatTextView tvWatchTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTimeInfo == null) {
        break missingId;
      }

      id = R.id.tvWatchTimeNoLimit;
      AppCompatTextView tvWatchTimeNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTimeNoLimit == null) {
        break missingId;
      }

      id = R.id.tvWatchTimeTitle;
      AppCompatTextView tvWatchTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchTimeWeekend;
      AppCompatTextView tvWatchTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTimeWeekend == null) {
        break missingId;
      }

      id = R.id.tvWatchTimeWeekendCounter;
      AppCompatTextView tvWatchTimeWeekendCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTimeWeekendCounter == null) {
        break missingId;
      }

      id = R.id.tvWatchTimeWeekendInfo;
      AppCompatTextView tvWatchTimeWeekendInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTimeWeekendInfo == null) {
        break missingId;
      }

      id = R.id.tvWatchTimeWeekendNoLimit;
      AppCompatTextView tvWatchTimeWeekendNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTimeWeekendNoLimit == null) {
        break missingId;
      }

      // The card is fetched as a plain View because its children are bound separately. It must
      // still be present, otherwise the error names updateCard.
      id = R.id.updateCard;
      View updateCard = ViewBindings.findChildViewById(rootView, id);
      if (updateCard == null) {
        break missingId;
      }
      // Hands the card view to ItemUpdateAgeCardBinding.bind. Any exception that call throws
      // leaves this method unchanged and bypasses the missing-id message below.
      ItemUpdateAgeCardBinding binding_updateCard = ItemUpdateAgeCardBinding.bind(updateCard);

      // Reached only when every lookup succeeded, and the root is passed twice. Arguments are
      // positional and many share the AppCompatTextView type, so a swapped pair would still
      // compile; keep the order exactly as in the constructor.
      return new FragmentEditProfileBinding((MotionLayout) rootView, avatarImage, bgTopGradient,
          btnBack, btnDeleteProfile, btnEdit, btnValidate, carousel, carouselDots, editOnlyMenu,
          headerBackground, inputBirthdate, inputPseudo, rootFragmentEditProfile, roundedBackground,
          scrollview, seekbarWatchTime, seekbarWatchTimeWeekend, separator, switchWatchTimeNoLimit,
          switchWatchTimeWeekendNoLimit, tvDesc, tvMandatoryField, tvTitle, tvWatchTime,
          tvWatchTimeCounter, tvWatchTimeDesc, tvWatchTimeInfo, tvWatchTimeNoLimit,
          tvWatchTimeTitle, tvWatchTimeWeekend, tvWatchTimeWeekendCounter, tvWatchTimeWeekendInfo,
          tvWatchTimeWeekendNoLimit, binding_updateCard);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing avatarImage
    // gives a name ending in id/avatarImage.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the registration screen layout, R.layout.fragment_register, to typed fields. These cover
 * four FormInput fields, three switch buttons each paired with a text view, four
 * tvPasswordCondition texts, and a ViewPager2 with a DotsIndicator. inflate creates the tree and
 * hands its root to bind. bind checks the children one at a time in a fixed order and either
 * returns a fully populated binding or throws on the first absent ID. The root must be a
 * MotionLayout, and it is kept both as rootView and as rootFragmentRegister. The class only holds
 * references; it sets no listeners, text or adapters.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexProgressiveButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final SolrevexProgressiveButton btnBack;

  @NonNull
  public final GoButton btnValidate;

  /**
   * bind only looks up carousel and carouselDots; nothing here links the indicator to the pager or
   * gives the pager an adapter.
   */
  @NonNull
  public final ViewPager2 carousel;

  @NonNull
  public final DotsIndicator carouselDots;

  @NonNull
  public final SolrevexView gradientBackground;

  /**
   * Typed as a plain View, unlike gradientBackground, so the header_background entry in this
   * layout may be any View class.
   */
  @NonNull
  public final View headerBackground;

  /**
   * The four FormInput fields are found independently of one another. bind checks only that each
   * exists and has a compatible type, not how they relate.
   */
  @NonNull
  public final FormInput inputConfirmedPassword;

  @NonNull
  public final FormInput inputEmail;

  @NonNull
  public final FormInput inputPassword;

  @NonNull
  public final FormInput inputUsername;

  @NonNull
  public final MotionLayout rootFragmentRegister;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Each switch is followed by a lookup of its matching _desc text view, so a switch whose
   * description is missing still fails the whole bind.
   */
  @NonNull
  public final SolrevexSwitchButton switchDataTerms;

  @NonNull
  public final AppCompatTextView switchDataTermsDesc;

  @NonNull
  public final SolrevexSwitchButton switchParent;

  @NonNull
  public final AppCompatTextView switchParentDesc;

  @NonNull
  public final SolrevexSwitchButton switchTerms;

  @NonNull
  public final AppCompatTextView switchTermsDesc;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvInfo;

  /**
   * The four password-condition texts are separate required IDs; removing any one of them from the
   * layout makes bind throw.
   */
  @NonNull
  public final AppCompatTextView tvPasswordCondition1;

  @NonNull
  public final AppCompatTextView tvPasswordCondition2;

  @NonNull
  public final AppCompatTextView tvPasswordCondition3;

  @NonNull
  public final AppCompatTextView tvPasswordCondition4;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes all 26 views in field order. rootView and rootFragmentRegister are expected to be the
   * same object, but nothing here checks that, so any caller other than bind must keep it so.
   */
  public FragmentRegisterBinding(@NonNull MotionLayout rootView,
      @NonNull SolrevexProgressiveButton btnBack, @NonNull GoButton btnValidate,
      @NonNull ViewPager2 carousel, @NonNull DotsIndicator carouselDots,
      @NonNull SolrevexView gradientBackground, @NonNull View headerBackground,
      @NonNull FormInput inputConfirmedPassword, @NonNull FormInput inputEmail,
      @NonNull FormInput inputPassword, @NonNull FormInput inputUsername,
      @NonNull MotionLayout rootFragmentRegister, @NonNull NestedScrollView scrollView,
      @NonNull SolrevexSwitchButton switchDataTerms, @NonNull AppCompatTextView switchDataTermsDesc,
      @NonNull SolrevexSwitchButton switchParent, @NonNull AppCompatTextView switchParentDesc,
      @NonNull SolrevexSwitchButton switchTerms, @NonNull AppCompatTextView switchTermsDesc,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvPasswordCondition1,
      @NonNull AppCompatTextView tvPasswordCondition2,
      @NonNull AppCompatTextView tvPasswordCondition3,
      @NonNull AppCompatTextView tvPasswordCondition4, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnValidate = btnValidate;
    this.carousel = carousel;
    this.carouselDots = carouselDots;
    this.gradientBackground = gradientBackground;
    this.headerBackground = headerBackground;
    this.inputConfirmedPassword = inputConfirmedPassword;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
    this.rootFragmentRegister = rootFragmentRegister;
    this.scrollView = scrollView;
    this.switchDataTerms = switchDataTerms;
    this.switchDataTermsDesc = switchDataTermsDesc;
    this.switchParent = switchParent;
    this.switchParentDesc = switchParentDesc;
    this.switchTerms = switchTerms;
    this.switchTermsDesc = switchTermsDesc;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvPasswordCondition1 = tvPasswordCondition1;
    this.tvPasswordCondition2 = tvPasswordCondition2;
    this.tvPasswordCondition3 = tvPasswordCondition3;
    this.tvPasswordCondition4 = tvPasswordCondition4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the inflater can build matching layout
    // params; the add is then done explicitly. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its name.
    int id;
    // A failed lookup breaks out of this block to the throw below with id still set to the missing
    // ID. Declaring id outside the block is what keeps that value visible after the break.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById infers its return type from the variable. A layout entry of an
      // incompatible class therefore fails with ClassCastException on this assignment rather than
      // with the missing-view exception.
      SolrevexProgressiveButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.gradient_background;
      SolrevexView gradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.inputConfirmedPassword;
      FormInput inputConfirmedPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmedPassword == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      FormInput inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      FormInput inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputUsername;
      FormInput inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      // The root is cast at this point in the sequence. If any of the ten earlier children is
      // missing, the NullPointerException comes first; a non-MotionLayout root is only reported
      // once those ten are found.
      MotionLayout rootFragmentRegister = (MotionLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_data_terms;
      SolrevexSwitchButton switchDataTerms = ViewBindings.findChildViewById(rootView, id);
      if (switchDataTerms == null) {
        break missingId;
      }

      id = R.id.switch_data_terms_desc;
      AppCompatTextView switchDataTermsDesc = ViewBindings.findChildViewById(rootView, id);
      if (switchDataTermsDesc == null) {
        break missingId;
      }

      id = R.id.switch_parent;
      SolrevexSwitchButton switchParent = ViewBindings.findChildViewById(rootView, id);
      if (switchParent == null) {
        break missingId;
      }

      id = R.id.switch_parent_desc;
      AppCompatTextView switchParentDesc = ViewBindings.findChildViewById(rootView, id);
      if (switchParentDesc == null) {
        break missingId;
      }

      id = R.id.switch_terms;
      SolrevexSwitchButton switchTerms = ViewBindings.findChildViewById(rootView, id);
      if (switchTerms == null) {
        break missingId;
      }

      id = R.id.switch_terms_desc;
      AppCompatTextView switchTermsDesc = ViewBindings.findChildViewById(rootView, id);
      if (switchTermsDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPasswordCondition1;
      AppCompatTextView tvPasswordCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCondition1 == null) {
        break missingId;
      }

      id = R.id.tvPasswordCondition2;
      AppCompatTextView tvPasswordCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCondition2 == null) {
        break missingId;
      }

      id = R.id.tvPasswordCondition3;
      AppCompatTextView tvPasswordCondition3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCondition3 == null) {
        break missingId;
      }

      id = R.id.tvPasswordCondition4;
      AppCompatTextView tvPasswordCondition4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCondition4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object already held as
      // rootFragmentRegister, so the two fields always match.
      return new FragmentRegisterBinding((MotionLayout) rootView, btnBack, btnValidate, carousel,
          carouselDots, gradientBackground, headerBackground, inputConfirmedPassword, inputEmail,
          inputPassword, inputUsername, rootFragmentRegister, scrollView, switchDataTerms,
          switchDataTermsDesc, switchParent, switchParentDesc, switchTerms, switchTermsDesc,
          tvDesc, tvInfo, tvPasswordCondition1, tvPasswordCondition2, tvPasswordCondition3,
          tvPasswordCondition4, tvTitle);
    }
    // For example, a missing tvTitle yields a message ending in the entry name :id/tvTitle, taken
    // from the resources of the root's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

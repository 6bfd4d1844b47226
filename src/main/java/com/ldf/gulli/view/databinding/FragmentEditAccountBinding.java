/*
 * Holds typed references to the views of the edit-account layout, so callers reach each one
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout
 * resource, optionally adds it to a parent and then hands the root to bind, or calls bind directly
 * on a root that is already inflated. bind looks up each child by id in a fixed order and throws
 * on the first one that is absent, so an instance exists only when every listed view was found.
 * All fields are final and set once in the constructor, and bind passes the same MotionLayout as
 * both rootView and rootFragmentEditAccount.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexProgressiveButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;
import com.ldf.gulli.view.presentation.ui.customviews.SmallUnderlineButton;
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so code written against that interface can ask for the root through
 * getRoot without knowing the concrete layout.
 */
public final class FragmentEditAccountBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. When built through bind it is the same
   * object as rootFragmentEditAccount.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexProgressiveButton btnBack;

  /**
   * btnDelete and btnValidate share the GoButton type, while the two modify buttons below share
   * SmallUnderlineButton, so a type alone does not tell these pairs apart.
   */
  @NonNull
  public final GoButton btnDelete;

  @NonNull
  public final SmallUnderlineButton btnModifyEmail;

  @NonNull
  public final SmallUnderlineButton btnModifyPassword;

  @NonNull
  public final GoButton btnValidate;

  @NonNull
  public final ConstraintLayout form;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final SolrevexView headerGradient;

  /**
   * First of nine FormInput fields: address, city, country, email, first name, last name, phone,
   * username and zip code.
   */
  @NonNull
  public final FormInput inputAddress;

  @NonNull
  public final FormInput inputCity;

  @NonNull
  public final FormInput inputCountry;

  @NonNull
  public final FormInput inputEmail;

  @NonNull
  public final FormInput inputFirstName;

  @NonNull
  public final FormInput inputLastName;

  @NonNull
  public final FormInput inputPhone;

  @NonNull
  public final FormInput inputUsername;

  @NonNull
  public final FormInput inputZipCode;

  /**
   * Never looked up by id: bind fills it by casting the root itself, so it can never point to a
   * different view than rootView.
   */
  @NonNull
  public final MotionLayout rootFragmentEditAccount;

  @NonNull
  public final NestedScrollView scrollingContent;

  /**
   * First of five SolrevexSwitchButton fields. Each is paired with the AppCompatTextView declared
   * right after it, a label or, for switchParent, a description.
   */
  @NonNull
  public final SolrevexSwitchButton switchDataTerms;

  @NonNull
  public final AppCompatTextView switchDataTermsLabel;

  @NonNull
  public final SolrevexSwitchButton switchNewsletter;

  @NonNull
  public final AppCompatTextView switchNewsletterLabel;

  @NonNull
  public final SolrevexSwitchButton switchParent;

  @NonNull
  public final AppCompatTextView switchParentDesc;

  @NonNull
  public final SolrevexSwitchButton switchPartners;

  @NonNull
  public final AppCompatTextView switchPartnersLabel;

  @NonNull
  public final SolrevexSwitchButton switchTerms;

  @NonNull
  public final AppCompatTextView switchTermsLabel;

  /**
   * First of seven AppCompatTextView fields named tv, which hold the titles and texts outside the
   * switch pairs.
   */
  @NonNull
  public final AppCompatTextView tvAddressText;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final AppCompatTextView tvConditionsTitle;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNewsletterTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleLogin;

  /**
   * Stores every reference as given and performs no checks. Callers other than bind must supply
   * non-null views themselves, and should pass the same MotionLayout for rootView and
   * rootFragmentEditAccount to keep the two fields consistent.
   */
  public FragmentEditAccountBinding(@NonNull MotionLayout rootView,
      @NonNull SolrevexView bgTopGradient, @NonNull SolrevexProgressiveButton btnBack,
      @NonNull GoButton btnDelete, @NonNull SmallUnderlineButton btnModifyEmail,
      @NonNull SmallUnderlineButton btnModifyPassword, @NonNull GoButton btnValidate,
      @NonNull ConstraintLayout form, @NonNull View headerBackground,
      @NonNull SolrevexView headerGradient, @NonNull FormInput inputAddress,
      @NonNull FormInput inputCity, @NonNull FormInput inputCountry, @NonNull FormInput inputEmail,
      @NonNull FormInput inputFirstName, @NonNull FormInput inputLastName,
      @NonNull FormInput inputPhone, @NonNull FormInput inputUsername,
      @NonNull FormInput inputZipCode, @NonNull MotionLayout rootFragmentEditAccount,
      @NonNull NestedScrollView scrollingContent, @NonNull SolrevexSwitchButton switchDataTerms,
      @NonNull AppCompatTextView switchDataTermsLabel,
      @NonNull SolrevexSwitchButton switchNewsletter,
      @NonNull AppCompatTextView switchNewsletterLabel, @NonNull SolrevexSwitchButton switchParent,
      @NonNull AppCompatTextView switchParentDesc, @NonNull SolrevexSwitchButton switchPartners,
      @NonNull AppCompatTextView switchPartnersLabel, @NonNull SolrevexSwitchButton switchTerms,
      @NonNull AppCompatTextView switchTermsLabel, @NonNull AppCompatTextView tvAddressText,
      @NonNull AppCompatTextView tvAddressTitle, @NonNull AppCompatTextView tvConditionsTitle,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvNewsletterTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleLogin) {
    this.rootView = rootView;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnModifyEmail = btnModifyEmail;
    this.btnModifyPassword = btnModifyPassword;
    this.btnValidate = btnValidate;
    this.form = form;
    this.headerBackground = headerBackground;
    this.headerGradient = headerGradient;
    this.inputAddress = inputAddress;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhone = inputPhone;
    this.inputUsername = inputUsername;
    this.inputZipCode = inputZipCode;
    this.rootFragmentEditAccount = rootFragmentEditAccount;
    this.scrollingContent = scrollingContent;
    this.switchDataTerms = switchDataTerms;
    this.switchDataTermsLabel = switchDataTermsLabel;
    this.switchNewsletter = switchNewsletter;
    this.switchNewsletterLabel = switchNewsletterLabel;
    this.switchParent = switchParent;
    this.switchParentDesc = switchParentDesc;
    this.switchPartners = switchPartners;
    this.switchPartnersLabel = switchPartnersLabel;
    this.switchTerms = switchTerms;
    this.switchTermsLabel = switchTermsLabel;
    this.tvAddressText = tvAddressText;
    this.tvAddressTitle = tvAddressTitle;
    this.tvConditionsTitle = tvConditionsTitle;
    this.tvInfo = tvInfo;
    this.tvNewsletterTitle = tvNewsletterTitle;
    this.tvTitle = tvTitle;
    this.tvTitleLogin = tvTitleLogin;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the MotionLayout type rather than the View type the interface declares, so callers
    // can use motion APIs without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. Because LayoutInflater then has no parent to build
    // LayoutParams from, the layout_* attributes on the root element are not applied until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root instead of
    // the parent. The parent, when given, still lets the inflater build LayoutParams of the
    // parent's type for that root.
    View root = inflater.inflate(R.layout.fragment_edit_account, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent therefore requires a
    // non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even when the root was added to a parent, bind receives the root itself, so its lookups
    // search only this layout's subtree.
    return bind(root);
  }

  @NonNull
  public static FragmentEditAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the failure path knows which
    // view was missing.
    int id;
    // Labeled block: every failed lookup breaks out to the code after it. Only a run in which all
    // lookups succeed reaches the return inside.
    missingId: {
      id = R.id.bg_top_gradient;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The result is cast to the declared type at the assignment, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
      SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btn_back;
      SolrevexProgressiveButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      GoButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_modify_email;
      SmallUnderlineButton btnModifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyEmail == null) {
        break missingId;
      }

      id = R.id.btn_modify_password;
      SmallUnderlineButton btnModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyPassword == null) {
        break missingId;
      }

      id = R.id.btn_validate;
      GoButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.form;
      // The form container is required like any other entry. The inputs inside it are still looked
      // up from rootView, not from form.
      ConstraintLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_gradient;
      SolrevexView headerGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerGradient == null) {
        break missingId;
      }

      id = R.id.input_address;
      FormInput inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_city;
      FormInput inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_country;
      FormInput inputCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputCountry == null) {
        break missingId;
      }

      id = R.id.input_email;
      FormInput inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      FormInput inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      FormInput inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_phone;
      FormInput inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_username;
      FormInput inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.input_zip_code;
      FormInput inputZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputZipCode == null) {
        break missingId;
      }

      // The root is cast, not searched for, and no id is assigned here. A root that is not a
      // MotionLayout throws ClassCastException at this point, after all the earlier lookups have
      // already succeeded.
      MotionLayout rootFragmentEditAccount = (MotionLayout) rootView;

      id = R.id.scrolling_content;
      // Lookups resume after the cast and keep the same rule. Each id is set before its search so
      // the error message stays accurate.
      NestedScrollView scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }

      id = R.id.switch_data_terms;
      // Each switch and its paired text view are checked separately, so a layout holding a switch
      // without its label still fails, naming the label's id.
      SolrevexSwitchButton switchDataTerms = ViewBindings.findChildViewById(rootView, id);
      if (switchDataTerms == null) {
        break missingId;
      }

      id = R.id.switch_data_terms_label;
      AppCompatTextView switchDataTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchDataTermsLabel == null) {
        break missingId;
      }

      id = R.id.switch_newsletter;
      SolrevexSwitchButton switchNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (switchNewsletter == null) {
        break missingId;
      }

      id = R.id.switch_newsletter_label;
      AppCompatTextView switchNewsletterLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchNewsletterLabel == null) {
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

      id = R.id.switch_partners;
      SolrevexSwitchButton switchPartners = ViewBindings.findChildViewById(rootView, id);
      if (switchPartners == null) {
        break missingId;
      }

      id = R.id.switch_partners_label;
      AppCompatTextView switchPartnersLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchPartnersLabel == null) {
        break missingId;
      }

      id = R.id.switch_terms;
      SolrevexSwitchButton switchTerms = ViewBindings.findChildViewById(rootView, id);
      if (switchTerms == null) {
        break missingId;
      }

      id = R.id.switch_terms_label;
      AppCompatTextView switchTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchTermsLabel == null) {
        break missingId;
      }

      id = R.id.tv_address_text;
      AppCompatTextView tvAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressText == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_conditions_title;
      AppCompatTextView tvConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_newsletter_title;
      AppCompatTextView tvNewsletterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletterTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_login;
      // Last required lookup. Once this passes, every local holds a non-null view of its declared
      // type.
      AppCompatTextView tvTitleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLogin == null) {
        break missingId;
      }

      // The root is passed twice, once cast for rootView and once as the already-cast local, which
      // gives the two root fields the same object.
      return new FragmentEditAccountBinding((MotionLayout) rootView, bgTopGradient, btnBack,
          btnDelete, btnModifyEmail, btnModifyPassword, btnValidate, form, headerBackground,
          headerGradient, inputAddress, inputCity, inputCountry, inputEmail, inputFirstName,
          inputLastName, inputPhone, inputUsername, inputZipCode, rootFragmentEditAccount,
          scrollingContent, switchDataTerms, switchDataTermsLabel, switchNewsletter,
          switchNewsletterLabel, switchParent, switchParentDesc, switchPartners,
          switchPartnersLabel, switchTerms, switchTermsLabel, tvAddressText, tvAddressTitle,
          tvConditionsTitle, tvInfo, tvNewsletterTitle, tvTitle, tvTitleLogin);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null. For
    // example, if btn_delete is missing, the views found before it are discarded and id is
    // R.id.btn_delete. getResourceName turns it into a package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resolved
    // resource name, so the failing id shows up directly in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

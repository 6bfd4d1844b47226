/*
 * Gives typed access to the views of the fragment_parental_root layout, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes it to
 * bind, or a caller passes an already inflated tree straight to bind. bind finds each required
 * view by id and wraps the two included sub-layouts in their own binding classes. Only after all
 * of that succeeds does it call the constructor, so a binding is never made with a field missing.
 * The fields are final and set once, so one binding describes one view tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexProgressiveButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances normally come from bind; the constructor only stores what it receives and checks
 * nothing itself.
 */
public final class FragmentParentalRootBinding implements ViewBinding {
  /**
   * The tree's root. getRoot returns it, and bind passes the same object for
   * rootFragmentParentalRoot, so those two fields always hold one view.
   */
  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexProgressiveButton btnBack;

  @NonNull
  public final GoButton btnLogOut;

  /**
   * Typed as plain View, so any view class under header_background passes the lookup.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final SolrevexView headerGradient;

  /**
   * An included layout is held as its own binding, not as a raw view; its children are reached
   * through this object.
   */
  @NonNull
  public final ItemParentalInfoBinding headerParentalInfo;

  /**
   * Also a nested binding. bind finds its root under the id layout_solrevex_max, not under an id
   * that matches this field's name.
   */
  @NonNull
  public final ItemVideoMaxCardBinding layoutZenneMex;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final SolrevexMenuView menuView;

  @NonNull
  public final RecyclerView profilesRecyclerView;

  @NonNull
  public final MotionLayout rootFragmentParentalRoot;

  @NonNull
  public final NestedScrollView scrollingContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleProfileBlock;

  @NonNull
  public final AppCompatTextView tvTitleSettingsBlock;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Arguments must arrive in the order bind passes them. Several parameters share a type, such as
   * the four text views, so swapping two of them would compile and silently cross-wire the fields.
   */
  public FragmentParentalRootBinding(@NonNull MotionLayout rootView,
      @NonNull SolrevexView bgTopGradient, @NonNull SolrevexProgressiveButton btnBack,
      @NonNull GoButton btnLogOut, @NonNull View headerBackground,
      @NonNull SolrevexView headerGradient, @NonNull ItemParentalInfoBinding headerParentalInfo,
      @NonNull ItemVideoMaxCardBinding layoutZenneMex, @NonNull ConstraintLayout mainContent,
      @NonNull SolrevexMenuView menuView, @NonNull RecyclerView profilesRecyclerView,
      @NonNull MotionLayout rootFragmentParentalRoot, @NonNull NestedScrollView scrollingContent,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleProfileBlock,
      @NonNull AppCompatTextView tvTitleSettingsBlock, @NonNull AppCompatTextView tvVersion) {
    this.rootLayout = rootView;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.btnLogOut = btnLogOut;
    this.headerBackground = headerBackground;
    this.headerGradient = headerGradient;
    this.headerParentalInfo = headerParentalInfo;
    this.layoutZenneMex = layoutZenneMex;
    this.mainContent = mainContent;
    this.menuView = menuView;
    this.profilesRecyclerView = profilesRecyclerView;
    this.rootFragmentParentalRoot = rootFragmentParentalRoot;
    this.scrollingContent = scrollingContent;
    this.tvTitle = tvTitle;
    this.tvTitleProfileBlock = tvTitleProfileBlock;
    this.tvTitleSettingsBlock = tvTitleSettingsBlock;
    this.tvVersion = tvVersion;
  }

  /**
   * Satisfies ViewBinding with a covariant MotionLayout return, so callers can use MotionLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater keeps none of the root's XML layout parameters, and the caller
   * must add the view to a hierarchy itself.
   */
  @NonNull
  public static FragmentParentalRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   * bind runs only after the view has been added, so a missing child is reported while the root is
   * already inside parent.
   */
  @NonNull
  public static FragmentParentalRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, but supplying parent still lets the inflater
    // build layout params for the root from it. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.fragment_parental_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalRootBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before it searches, so after a break, id names the view that failed.
    // Success returns from inside the block, so only a break reaches the throw below.
    missingId: {
      id = R.id.bg_top_gradient;
      // The generic lookup is cast to the declared type, so a view with this id but another class
      // fails with ClassCastException instead of the missing-view error.
      SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btn_back;
      SolrevexProgressiveButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_log_out;
      GoButton btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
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

      id = R.id.header_parental_info;
      View headerParentalInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerParentalInfo == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before later ids are checked, so
      // its own lookups run even if a later view turns out to be missing.
      ItemParentalInfoBinding binding_headerParentalInfo = ItemParentalInfoBinding.bind(headerParentalInfo);

      id = R.id.layout_solrevex_max;
      View layoutZenneMex = ViewBindings.findChildViewById(rootView, id);
      if (layoutZenneMex == null) {
        break missingId;
      }
      ItemVideoMaxCardBinding binding_layoutZenneMex = ItemVideoMaxCardBinding.bind(layoutZenneMex);

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.menu_view;
      SolrevexMenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.profiles_recycler_view;
      RecyclerView profilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profilesRecyclerView == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field. id is left alone and is overwritten by
      // the next step before any break can use it.
      MotionLayout rootFragmentParentalRoot = (MotionLayout) rootView;

      id = R.id.scrolling_content;
      NestedScrollView scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_profile_block;
      AppCompatTextView tvTitleProfileBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProfileBlock == null) {
        break missingId;
      }

      id = R.id.tv_title_settings_block;
      AppCompatTextView tvTitleSettingsBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSettingsBlock == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have found their views. The root is passed twice,
      // once as the getRoot value and once as rootFragmentParentalRoot.
      return new FragmentParentalRootBinding((MotionLayout) rootView, bgTopGradient, btnBack,
          btnLogOut, headerBackground, headerGradient, binding_headerParentalInfo,
          binding_layoutZenneMex, mainContent, menuView, profilesRecyclerView,
          rootFragmentParentalRoot, scrollingContent, tvTitle, tvTitleProfileBlock,
          tvTitleSettingsBlock, tvVersion);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing tv_version
    // produces a message ending in ":id/tv_version".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view. Callers get it as an unchecked exception from
    // bind or from either inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

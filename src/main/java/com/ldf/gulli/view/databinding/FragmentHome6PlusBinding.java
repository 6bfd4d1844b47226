/*
 * Gives typed, non-null references to the views of the fragment_home6_plus layout, so callers read
 * fields instead of looking views up by ID. Both inflate methods inflate that layout, optionally
 * add the result to a parent, and pass the root to bind. bind looks up each required child by ID,
 * in a fixed order, and builds the object only when all are found. Otherwise it throws an
 * exception that names the first missing ID. The root must be a CoordinatorLayout, and once built
 * the object only holds references and does no further work.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView;
import com.ldf.solrevex.view.util.ui.CustomAppBarLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentHome6PlusBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CustomAppBarLayout appBarLayout;

  @NonNull
  public final View backgroundPattern;

  @NonNull
  public final SolrevexButton btnAge;

  @NonNull
  public final SolrevexButton btnSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final View headerBackground2;

  @NonNull
  public final ConstraintLayout headerBackgrounds;

  @NonNull
  public final Space headerSpace;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final ImageFilterView logo;

  @NonNull
  public final SolrevexErrorView noInternetView;

  @NonNull
  public final Toolbar pinnedToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled by bind through a cast of the root rather than a child lookup, so it can never be the
   * view reported as missing.
   */
  @NonNull
  public final CoordinatorLayout rootFragmentHome6Plus;

  @NonNull
  public final View scrim;

  @NonNull
  public final ViewPager2 slideshow;

  @NonNull
  public final DotsIndicator slideshowDots;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarScrim;

  /**
   * Stores each reference exactly as passed, with no checks; only bind guarantees that every
   * argument is non-null and belongs to this layout.
   */
  public FragmentHome6PlusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomAppBarLayout appBarLayout, @NonNull View backgroundPattern,
      @NonNull SolrevexButton btnAge, @NonNull SolrevexButton btnSearch,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout content,
      @NonNull View headerBackground, @NonNull View headerBackground2,
      @NonNull ConstraintLayout headerBackgrounds, @NonNull Space headerSpace,
      @NonNull LottieAnimationView loader, @NonNull ImageFilterView logo,
      @NonNull SolrevexErrorView noInternetView, @NonNull Toolbar pinnedToolbar,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootFragmentHome6Plus,
      @NonNull View scrim, @NonNull ViewPager2 slideshow, @NonNull DotsIndicator slideshowDots,
      @NonNull ConstraintLayout toolbar, @NonNull View toolbarScrim) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundPattern = backgroundPattern;
    this.btnAge = btnAge;
    this.btnSearch = btnSearch;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.headerBackground = headerBackground;
    this.headerBackground2 = headerBackground2;
    this.headerBackgrounds = headerBackgrounds;
    this.headerSpace = headerSpace;
    this.loader = loader;
    this.logo = logo;
    this.noInternetView = noInternetView;
    this.pinnedToolbar = pinnedToolbar;
    this.recyclerView = recyclerView;
    this.rootFragmentHome6Plus = rootFragmentHome6Plus;
    this.scrim = scrim;
    this.slideshow = slideshow;
    this.slideshowDots = slideshowDots;
    this.toolbar = toolbar;
    this.toolbarScrim = toolbarScrim;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome6PlusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any parent and comes back
    // detached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome6PlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the inflated root itself, which bind
    // needs; passing a true flag here would return the parent instead. The parent is still passed
    // so the root gets layout params built for it.
    View root = inflater.inflate(R.layout.fragment_home6_plus, parent, false);
    if (attachToParent) {
      // Attaching is done here instead; a true flag with a null parent throws NullPointerException
      // at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome6PlusBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID just
    // tried, and the code after the block turns that into the message. Falling through to the
    // return means all lookups succeeded. Example: appBarLayout and backgroundPattern are found,
    // btn_age returns null, id is R.id.btn_age, the block is left, and the message ends in
    // id/btn_age.
    missingId: {
      id = R.id.appBarLayout;
      // The declared variable type fixes the generic return type, so a view found under this ID
      // but of a different class throws ClassCastException on this line rather than yielding null.
      CustomAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order; when several views are absent, only the first one in this
      // order is reported.
      id = R.id.backgroundPattern;
      View backgroundPattern = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPattern == null) {
        break missingId;
      }

      id = R.id.btn_age;
      SolrevexButton btnAge = ViewBindings.findChildViewById(rootView, id);
      if (btnAge == null) {
        break missingId;
      }

      id = R.id.btn_search;
      SolrevexButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_background2;
      View headerBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground2 == null) {
        break missingId;
      }

      id = R.id.headerBackgrounds;
      ConstraintLayout headerBackgrounds = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgrounds == null) {
        break missingId;
      }

      id = R.id.headerSpace;
      Space headerSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerSpace == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageFilterView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      SolrevexErrorView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.pinned_toolbar;
      Toolbar pinnedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pinnedToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of any type other than CoordinatorLayout throws
      // ClassCastException here, and only after the fifteen lookups above have passed.
      CoordinatorLayout rootFragmentHome6Plus = (CoordinatorLayout) rootView;

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.slideshow;
      ViewPager2 slideshow = ViewBindings.findChildViewById(rootView, id);
      if (slideshow == null) {
        break missingId;
      }

      id = R.id.slideshow_dots;
      DotsIndicator slideshowDots = ViewBindings.findChildViewById(rootView, id);
      if (slideshowDots == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_scrim;
      View toolbarScrim = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScrim == null) {
        break missingId;
      }

      // The same root object is passed for both rootView and rootFragmentHome6Plus.
      return new FragmentHome6PlusBinding((CoordinatorLayout) rootView, appBarLayout,
          backgroundPattern, btnAge, btnSearch, collapsingToolbar, content, headerBackground,
          headerBackground2, headerBackgrounds, headerSpace, loader, logo, noInternetView,
          pinnedToolbar, recyclerView, rootFragmentHome6Plus, scrim, slideshow, slideshowDots,
          toolbar, toolbarScrim);
    }
    // getResourceName gives the package:type/entry form, so the text appended is like
    // "…:id/btn_age" rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

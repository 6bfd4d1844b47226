/*
 * Gives typed, non-null references to the views of the fragment_home_game layout, so callers use
 * fields rather than ID lookups. The inflate methods produce the root, add it to a parent when
 * requested, and delegate to bind. bind searches for each child ID in turn and returns an instance
 * only if all are present. On the first missing one it throws an exception naming that ID. The
 * root must be a CoordinatorLayout.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentHomeGameBinding implements ViewBinding {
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
  public final FrameLayout header;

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
   * Comes from casting the root in bind, not from a search, so it can never be the missing view.
   */
  @NonNull
  public final CoordinatorLayout rootFragmentHomeGame;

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
   * Stores the arguments as they are, unchecked; the non-null and type guarantees come from bind.
   */
  public FragmentHomeGameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomAppBarLayout appBarLayout, @NonNull View backgroundPattern,
      @NonNull SolrevexButton btnAge, @NonNull SolrevexButton btnSearch,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout content,
      @NonNull FrameLayout header, @NonNull Space headerSpace, @NonNull LottieAnimationView loader,
      @NonNull ImageFilterView logo, @NonNull SolrevexErrorView noInternetView,
      @NonNull Toolbar pinnedToolbar, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout rootFragmentHomeGame, @NonNull View scrim,
      @NonNull ViewPager2 slideshow, @NonNull DotsIndicator slideshowDots,
      @NonNull ConstraintLayout toolbar, @NonNull View toolbarScrim) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundPattern = backgroundPattern;
    this.btnAge = btnAge;
    this.btnSearch = btnSearch;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.header = header;
    this.headerSpace = headerSpace;
    this.loader = loader;
    this.logo = logo;
    this.noInternetView = noInternetView;
    this.pinnedToolbar = pinnedToolbar;
    this.recyclerView = recyclerView;
    this.rootFragmentHomeGame = rootFragmentHomeGame;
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
  public static FragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root receives no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the inflated root, not the parent; bind
    // depends on receiving the root.
    View root = inflater.inflate(R.layout.fragment_home_game, parent, false);
    if (attachToParent) {
      // Manual attach; a true flag with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGameBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this labeled block, leaving id at the ID that failed; the code
    // below the block reports it. Example: if only toolbar_scrim is missing, every earlier lookup
    // succeeds, id is R.id.toolbar_scrim, and the exception names it.
    missingId: {
      id = R.id.appBarLayout;
      // The declared type sets the generic type argument, so a view with a matching ID but another
      // class throws ClassCastException here.
      CustomAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      // The header is required like the other children; without it bind stops here, and nothing
      // after this point is checked.
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      // A root of any class other than CoordinatorLayout throws ClassCastException at this cast,
      // once all prior lookups have passed.
      CoordinatorLayout rootFragmentHomeGame = (CoordinatorLayout) rootView;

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

      // The same root is supplied as both rootView and rootFragmentHomeGame.
      return new FragmentHomeGameBinding((CoordinatorLayout) rootView, appBarLayout, backgroundPattern,
          btnAge, btnSearch, collapsingToolbar, content, header, headerSpace, loader, logo,
          noInternetView, pinnedToolbar, recyclerView, rootFragmentHomeGame, scrim, slideshow,
          slideshowDots, toolbar, toolbarScrim);
    }
    // The ID is turned into its package:type/entry name for the message, e.g. one ending in
    // id/toolbar_scrim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

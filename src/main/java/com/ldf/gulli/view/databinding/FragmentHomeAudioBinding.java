/*
 * Gives typed, non-null references to the views of the fragment_home_audio layout, including a
 * FrameLayout header and a slideshow placeholder image. Inflating calls bind on the inflated root,
 * after optionally adding it to a parent. bind fetches each required child by ID, one after
 * another. It returns a new object only when every child exists, and otherwise throws naming the
 * first absent ID. The root has to be a CoordinatorLayout, and afterwards the object merely
 * carries the references.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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

public final class FragmentHomeAudioBinding implements ViewBinding {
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
   * Set by bind from a cast of the root, not from a search, so it never triggers the missing-view
   * error.
   */
  @NonNull
  public final CoordinatorLayout rootFragmentHomeAudio;

  @NonNull
  public final View scrim;

  @NonNull
  public final ViewPager2 slideshow;

  @NonNull
  public final DotsIndicator slideshowDots;

  @NonNull
  public final AppCompatImageView slideshowPlaceholder;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarScrim;

  /**
   * Assigns each argument unchanged without validation; callers that skip bind are responsible for
   * passing non-null views from this layout.
   */
  public FragmentHomeAudioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomAppBarLayout appBarLayout, @NonNull View backgroundPattern,
      @NonNull SolrevexButton btnAge, @NonNull SolrevexButton btnSearch,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout content,
      @NonNull FrameLayout header, @NonNull Space headerSpace, @NonNull LottieAnimationView loader,
      @NonNull ImageFilterView logo, @NonNull SolrevexErrorView noInternetView,
      @NonNull Toolbar pinnedToolbar, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout rootFragmentHomeAudio, @NonNull View scrim,
      @NonNull ViewPager2 slideshow, @NonNull DotsIndicator slideshowDots,
      @NonNull AppCompatImageView slideshowPlaceholder, @NonNull ConstraintLayout toolbar,
      @NonNull View toolbarScrim) {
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
    this.rootFragmentHomeAudio = rootFragmentHomeAudio;
    this.scrim = scrim;
    this.slideshow = slideshow;
    this.slideshowDots = slideshowDots;
    this.slideshowPlaceholder = slideshowPlaceholder;
    this.toolbar = toolbar;
    this.toolbarScrim = toolbarScrim;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated root rather than the parent, which
    // bind requires; the parent still serves to create matching layout params.
    View root = inflater.inflate(R.layout.fragment_home_audio, parent, false);
    if (attachToParent) {
      // Adds the root manually when asked; if attachToParent is true while parent is null, this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAudioBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup leaves this labeled block with id set to the ID that failed, and the code
    // below the block builds the message from it. Reaching the return inside means every child was
    // found. Example: if slideshow_placeholder alone is missing, all lookups before it succeed, id
    // becomes R.id.slideshow_placeholder, and that name is reported.
    missingId: {
      id = R.id.appBarLayout;
      // The target type comes from the variable's declared type, so a view with this ID but the
      // wrong class fails with ClassCastException here, not with a null.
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

      // Required like the rest; a layout lacking the header ID stops bind at this point with that
      // ID in the message.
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

      // Taking the root by cast means a non-CoordinatorLayout root throws ClassCastException here,
      // but only if every earlier lookup succeeded.
      CoordinatorLayout rootFragmentHomeAudio = (CoordinatorLayout) rootView;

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

      // The placeholder is mandatory even though the slideshow itself was already found; its
      // absence alone makes bind fail.
      id = R.id.slideshow_placeholder;
      AppCompatImageView slideshowPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (slideshowPlaceholder == null) {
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

      // The root appears twice in the arguments, as rootView and as rootFragmentHomeAudio.
      return new FragmentHomeAudioBinding((CoordinatorLayout) rootView, appBarLayout,
          backgroundPattern, btnAge, btnSearch, collapsingToolbar, content, header, headerSpace,
          loader, logo, noInternetView, pinnedToolbar, recyclerView, rootFragmentHomeAudio, scrim,
          slideshow, slideshowDots, slideshowPlaceholder, toolbar, toolbarScrim);
    }
    // Converts the integer ID to its package:type/entry name so the exception text reads like
    // "…:id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

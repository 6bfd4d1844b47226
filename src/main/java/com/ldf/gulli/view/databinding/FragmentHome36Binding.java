/*
 * Wraps R.layout.fragment_home36, whose root is a CoordinatorLayout, in final typed references to
 * twenty-two required descendants plus the root. inflate builds the tree, attaching it only on
 * request, and passes it to bind. bind searches each id in a fixed order and breaks out of a
 * labeled block at the first one missing. It then turns that id into a resource name for a
 * NullPointerException. The constructor runs only once every lookup has succeeded, so every
 * instance has all its fields set. The root is held twice, as rootView and rootFragmentHome36.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView;
import com.ldf.solrevex.view.util.ui.CustomAppBarLayout;

public final class FragmentHome36Binding implements ViewBinding {
  /**
   * Same object as rootFragmentHome36; bind casts its argument once for each.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CustomAppBarLayout appBarLayout;

  @NonNull
  public final View backgroundPattern;

  @NonNull
  public final SolrevexButton btnAge;

  @NonNull
  public final AppCompatImageView btnHeaderNext;

  @NonNull
  public final AppCompatImageView btnHeaderPrevious;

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
  public final View headerBottom;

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

  /**
   * Looked up with R.id.recycler_view, not an id spelled like this field, so a missing-view
   * message and any search of the layout use that name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second reference to the root view, equal to rootView.
   */
  @NonNull
  public final CoordinatorLayout rootFragmentHome36;

  @NonNull
  public final View scrim;

  @NonNull
  public final ViewPager2 slideshow;

  /**
   * A ConstraintLayout, not a Toolbar; pinnedToolbar holds the Toolbar widget.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarScrim;

  /**
   * Parameters are positional, and several share a type (View, ConstraintLayout, SolrevexButton,
   * AppCompatImageView). Swapping two in a call still compiles but binds the wrong views. The call
   * in bind lists them in this same order.
   */
  public FragmentHome36Binding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomAppBarLayout appBarLayout, @NonNull View backgroundPattern,
      @NonNull SolrevexButton btnAge, @NonNull AppCompatImageView btnHeaderNext,
      @NonNull AppCompatImageView btnHeaderPrevious, @NonNull SolrevexButton btnSearch,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout content,
      @NonNull View headerBackground, @NonNull View headerBackground2,
      @NonNull ConstraintLayout headerBackgrounds, @NonNull View headerBottom,
      @NonNull Space headerSpace, @NonNull LottieAnimationView loader,
      @NonNull ImageFilterView logo, @NonNull SolrevexErrorView noInternetView,
      @NonNull Toolbar pinnedToolbar, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout rootFragmentHome36, @NonNull View scrim,
      @NonNull ViewPager2 slideshow, @NonNull ConstraintLayout toolbar, @NonNull View toolbarScrim) {
    // Plain assignment with no null checks, since @NonNull is not enforced at run time.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundPattern = backgroundPattern;
    this.btnAge = btnAge;
    this.btnHeaderNext = btnHeaderNext;
    this.btnHeaderPrevious = btnHeaderPrevious;
    this.btnSearch = btnSearch;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.headerBackground = headerBackground;
    this.headerBackground2 = headerBackground2;
    this.headerBackgrounds = headerBackgrounds;
    this.headerBottom = headerBottom;
    this.headerSpace = headerSpace;
    this.loader = loader;
    this.logo = logo;
    this.noInternetView = noInternetView;
    this.pinnedToolbar = pinnedToolbar;
    this.recyclerView = recyclerView;
    this.rootFragmentHome36 = rootFragmentHome36;
    this.scrim = scrim;
    this.slideshow = slideshow;
    this.toolbar = toolbar;
    this.toolbarScrim = toolbarScrim;
  }

  /**
   * Covariant override: returns CoordinatorLayout where ViewBinding only promises a View.
   */
  @Override
  @NonNull
  public final CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome36Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the inflater has no container to derive the root's layout params
    // from, and the caller attaches the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome36Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent is passed only so layout params fit
    // it, and addView below attaches on request.
    View root = inflater.inflate(R.layout.fragment_home36, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome36Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name it.
    int id;
    // The labeled block gives all failed checks one exit. break leaves the block with id still
    // set, skips the return, and execution continues at the throw after the block.
    missingId: {
      id = R.id.appBarLayout;
      // The assignment casts to the declared type, so a view with this id but an incompatible
      // class throws ClassCastException rather than breaking out.
      CustomAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Example: if appBarLayout is found and backgroundPattern is not, the block exits with id
      // equal to R.id.backgroundPattern, and none of the twenty later ids is searched.
      id = R.id.backgroundPattern;
      View backgroundPattern = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPattern == null) {
        break missingId;
      }

      id = R.id.btnAge;
      SolrevexButton btnAge = ViewBindings.findChildViewById(rootView, id);
      if (btnAge == null) {
        break missingId;
      }

      id = R.id.btnHeaderNext;
      AppCompatImageView btnHeaderNext = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderNext == null) {
        break missingId;
      }

      id = R.id.btnHeaderPrevious;
      AppCompatImageView btnHeaderPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderPrevious == null) {
        break missingId;
      }

      id = R.id.btnSearch;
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

      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerBackground2;
      View headerBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground2 == null) {
        break missingId;
      }

      id = R.id.headerBackgrounds;
      ConstraintLayout headerBackgrounds = ViewBindings.findChildViewById(rootView, id);
      if (headerBackgrounds == null) {
        break missingId;
      }

      id = R.id.headerBottom;
      View headerBottom = ViewBindings.findChildViewById(rootView, id);
      if (headerBottom == null) {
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

      id = R.id.noInternetView;
      SolrevexErrorView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.pinnedToolbar;
      Toolbar pinnedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pinnedToolbar == null) {
        break missingId;
      }

      // If this view is absent the message ends in recycler_view, so look for that id in the
      // layout rather than recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast after eighteen lookups: a root of the wrong class passes those and then throws
      // ClassCastException, while a missing earlier view reports NullPointerException first.
      CoordinatorLayout rootFragmentHome36 = (CoordinatorLayout) rootView;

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

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarScrim;
      View toolbarScrim = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScrim == null) {
        break missingId;
      }

      // The first argument and rootFragmentHome36 are casts of the same rootView, so the two
      // fields are the same reference.
      return new FragmentHome36Binding((CoordinatorLayout) rootView, appBarLayout,
          backgroundPattern, btnAge, btnHeaderNext, btnHeaderPrevious, btnSearch, collapsingToolbar,
          content, headerBackground, headerBackground2, headerBackgrounds, headerBottom,
          headerSpace, loader, logo, noInternetView, pinnedToolbar, recyclerView, rootFragmentHome36,
          scrim, slideshow, toolbar, toolbarScrim);
    }
    // Only reached through a break; getResourceName gives the package:type/name string of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

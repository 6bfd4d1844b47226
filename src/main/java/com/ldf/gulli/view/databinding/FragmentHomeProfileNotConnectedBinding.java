/*
 * Binds the fragment_home_profile_not_connected layout, whose root is a ConstraintLayout, to typed
 * final fields. The views come from several libraries: app buttons, GoButton, a MaterialButton, a
 * ViewPager2 and a DotsIndicator. The inflate overloads create the tree and delegate to bind. bind
 * either resolves all eleven children and the root, or throws naming the first id it could not
 * find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.jaltevo.gotools.views.GoButton;
import com.google.android.material.button.MaterialButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeProfileNotConnectedBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed by getRoot as a ConstraintLayout;
   * rootFragmentHomeProfileNotConnected refers to the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView animateBackground1;

  @NonNull
  public final AppCompatImageView animateBackground2;

  @NonNull
  public final SolrevexButton btnAge;

  @NonNull
  public final MaterialButton btnChangeAge;

  @NonNull
  public final GoButton btnCreateAccount;

  @NonNull
  public final GoButton btnLogin;

  @NonNull
  public final SolrevexButton btnSettings;

  @NonNull
  public final ViewPager2 carousel;

  @NonNull
  public final DotsIndicator carouselDots;

  /**
   * An alias of rootView that bind fills from the same cast view, so both fields always point at
   * one object when built through bind.
   */
  @NonNull
  public final ConstraintLayout rootFragmentHomeProfileNotConnected;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes every view already resolved; nothing here verifies types beyond the declared parameters
   * or checks that the views share the root.
   */
  public FragmentHomeProfileNotConnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView animateBackground1,
      @NonNull AppCompatImageView animateBackground2, @NonNull SolrevexButton btnAge,
      @NonNull MaterialButton btnChangeAge, @NonNull GoButton btnCreateAccount,
      @NonNull GoButton btnLogin, @NonNull SolrevexButton btnSettings, @NonNull ViewPager2 carousel,
      @NonNull DotsIndicator carouselDots,
      @NonNull ConstraintLayout rootFragmentHomeProfileNotConnected,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.animateBackground1 = animateBackground1;
    this.animateBackground2 = animateBackground2;
    this.btnAge = btnAge;
    this.btnChangeAge = btnChangeAge;
    this.btnCreateAccount = btnCreateAccount;
    this.btnLogin = btnLogin;
    this.btnSettings = btnSettings;
    this.carousel = carousel;
    this.carouselDots = carouselDots;
    this.rootFragmentHomeProfileNotConnected = rootFragmentHomeProfileNotConnected;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching, so the result
   * is detached and its root lacks parent-derived layout params.
   */
  @NonNull
  public static FragmentHomeProfileNotConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProfileNotConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the inflated root itself; the parent
    // only lends its layout params to the root.
    View root = inflater.inflate(R.layout.fragment_home_profile_not_connected, parent, false);
    // When the flag is true the parent must not be null, since it is dereferenced to add the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeProfileNotConnectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run from animateBackground1 to tvTitle. The first null result leaves the block with
    // id still holding that view's resource id, and later views are not searched.
    missingId: {
      id = R.id.animateBackground1;
      AppCompatImageView animateBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (animateBackground1 == null) {
        break missingId;
      }

      id = R.id.animateBackground2;
      AppCompatImageView animateBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (animateBackground2 == null) {
        break missingId;
      }

      id = R.id.btnAge;
      SolrevexButton btnAge = ViewBindings.findChildViewById(rootView, id);
      if (btnAge == null) {
        break missingId;
      }

      id = R.id.btnChangeAge;
      MaterialButton btnChangeAge = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAge == null) {
        break missingId;
      }

      id = R.id.btnCreateAccount;
      GoButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      GoButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      SolrevexButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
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

      // The root is cast instead of looked up, after nine successful lookups; a root that is not a
      // ConstraintLayout fails here with ClassCastException before tvSubtitle and tvTitle are
      // checked.
      ConstraintLayout rootFragmentHomeProfileNotConnected = (ConstraintLayout) rootView;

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

      // The same root object is passed twice, once as rootView and once as the alias field.
      return new FragmentHomeProfileNotConnectedBinding((ConstraintLayout) rootView,
          animateBackground1, animateBackground2, btnAge, btnChangeAge, btnCreateAccount, btnLogin,
          btnSettings, carousel, carouselDots, rootFragmentHomeProfileNotConnected, tvSubtitle,
          tvTitle);
    }
    // Reached only by a break. The resource name includes package and type, so a missing carousel
    // yields a message ending in id/carousel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

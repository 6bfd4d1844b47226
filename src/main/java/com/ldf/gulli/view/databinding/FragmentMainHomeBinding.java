/*
 * Wraps the inflated fragment_main_home layout in an object whose final fields point at its named
 * views, so callers reach them without doing their own id lookups. Both inflate overloads inflate
 * the layout without attaching it, add it to the parent only on request, then hand it to bind.
 * bind looks up each required child by id in a fixed order and throws as soon as one is absent.
 * When the binding comes from bind, root and rootFragmentMainHome hold the same ConstraintLayout.
 * Fields are set once in the constructor and never reassigned.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexAvatarView;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexBottomBarButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind passes the given root view here, cast to ConstraintLayout.
   */
  public final ConstraintLayout root;

  public final FrameLayout animationLayout;

  public final View baseline;

  public final SolrevexBottomBarButton bottomAudio;

  public final SolrevexBottomBarButton bottomGame;

  public final BottomNavigationView bottomNavigation;

  public final SolrevexAvatarView bottomProfile;

  public final SolrevexBottomBarButton bottomVideo;

  public final FragmentContainerView homeHostFragment;

  /**
   * Filled by bind through a cast of rootView rather than a child search, so it is the same object
   * as root.
   */
  public final ConstraintLayout rootFragmentMainHome;

  public final View shadow;

  public FragmentMainHomeBinding(ConstraintLayout root,
      FrameLayout animationLayout, View baseline,
      SolrevexBottomBarButton bottomAudio, SolrevexBottomBarButton bottomGame,
      BottomNavigationView bottomNavigation, SolrevexAvatarView bottomProfile,
      SolrevexBottomBarButton bottomVideo, FragmentContainerView homeHostFragment,
      ConstraintLayout rootFragmentMainHome, View shadow) {
    this.root = root;
    this.animationLayout = animationLayout;
    this.baseline = baseline;
    this.bottomAudio = bottomAudio;
    this.bottomGame = bottomGame;
    this.bottomNavigation = bottomNavigation;
    this.bottomProfile = bottomProfile;
    this.bottomVideo = bottomVideo;
    this.homeHostFragment = homeHostFragment;
    this.rootFragmentMainHome = rootFragmentMainHome;
    this.shadow = shadow;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentMainHomeBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentMainHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the add happens explicitly below, while a given
    // parent still supplies layout params for the root; with attachToParent true the parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainHomeBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.animation_layout;
      // Lookups run in a fixed order and the first null ends the block; e.g. if animation_layout
      // exists but baseline does not, id still holds R.id.baseline when control leaves, so the
      // message names baseline and no later view is checked.
      FrameLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.baseline;
      View baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.bottom_audio;
      SolrevexBottomBarButton bottomAudio = ViewBindings.findChildViewById(rootView, id);
      if (bottomAudio == null) {
        break missingId;
      }

      id = R.id.bottom_game;
      SolrevexBottomBarButton bottomGame = ViewBindings.findChildViewById(rootView, id);
      if (bottomGame == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_profile;
      SolrevexAvatarView bottomProfile = ViewBindings.findChildViewById(rootView, id);
      if (bottomProfile == null) {
        break missingId;
      }

      id = R.id.bottom_video;
      SolrevexBottomBarButton bottomVideo = ViewBindings.findChildViewById(rootView, id);
      if (bottomVideo == null) {
        break missingId;
      }

      id = R.id.home_host_fragment;
      FragmentContainerView homeHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeHostFragment == null) {
        break missingId;
      }

      // The cast runs after the home_host_fragment check and before the shadow lookup, so a root
      // that is not a ConstraintLayout throws ClassCastException before a missing shadow could be
      // reported.
      ConstraintLayout rootFragmentMainHome = (ConstraintLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new FragmentMainHomeBinding((ConstraintLayout) rootView, animationLayout, baseline,
          bottomAudio, bottomGame, bottomNavigation, bottomProfile, bottomVideo, homeHostFragment,
          rootFragmentMainHome, shadow);
    }
    // Reached only through a break; getResourceName turns the stored id into a name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

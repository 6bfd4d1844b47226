/*
 * Binds the fragment_watched layout, a MotionLayout root with a back button, gradient and header
 * views, a title and a RecyclerView, to typed fields. Both inflate methods end in bind, and a
 * caller that already has the inflated root can call bind directly. bind looks up each required
 * child by ID. It returns an instance with every field set, or throws NullPointerException naming
 * the first ID it could not find.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexProgressiveButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWatchedBinding implements ViewBinding {
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexProgressiveButton btnBack;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final SolrevexView headerGradient;

  /**
   * Points at the same MotionLayout as root, because bind passes the one cast rootView into both
   * slots; it is not a separate child view.
   */
  @NonNull
  public final MotionLayout rootFragmentWatched;

  @NonNull
  public final RecyclerView scrollingContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FragmentWatchedBinding(@NonNull final MotionLayout root,
      @NonNull final SolrevexView bgTopGradient, @NonNull final SolrevexProgressiveButton btnBack,
      @NonNull final View headerBackground, @NonNull final SolrevexView headerGradient,
      @NonNull final MotionLayout rootFragmentWatched,
      @NonNull final RecyclerView scrollingContent, @NonNull final AppCompatTextView tvTitle) {
    this.root = root;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.headerBackground = headerBackground;
    this.headerGradient = headerGradient;
    this.rootFragmentWatched = rootFragmentWatched;
    this.scrollingContent = scrollingContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWatchedBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the root's layout_ size attributes have no container to build
    // LayoutParams from, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchedBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, which bind
    // needs. A non-null parent still supplies matching LayoutParams, and attaching is done by hand
    // just below.
    final View root = inflater.inflate(R.layout.fragment_watched, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; passing true with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchedBinding bind(@NonNull final View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so after a break id names exactly the
      // view that was missing. Lookups run in this order, so the first absent view is the one
      // reported.
      id = R.id.bg_top_gradient;
      final SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btn_back;
      final SolrevexProgressiveButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      final View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerGradient;
      final SolrevexView headerGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerGradient == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MotionLayout, and is reached only
      // after the four lookups above succeed.
      final MotionLayout rootFragmentWatched = (MotionLayout) rootView;

      id = R.id.scrollingContent;
      final RecyclerView scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentWatchedBinding((MotionLayout) rootView, bgTopGradient, btnBack,
          headerBackground, headerGradient, rootFragmentWatched, scrollingContent, tvTitle);
    }
    // getResourceName turns the int ID into its resource name, one ending in id/tvTitle for
    // example, so the message says which view the layout lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

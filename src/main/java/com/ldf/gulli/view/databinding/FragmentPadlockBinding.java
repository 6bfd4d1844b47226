/*
 * Gives typed fields for the fragment_padlock layout: a FrameLayout root holding image views, a
 * button, a Lottie animation view, a FrameLayout named as a bottom sheet, and a plain view.
 * inflate creates the root detached, attaches it only on request, and then hands it to bind. bind
 * checks seven children by id in a fixed order and returns the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first id that was missing. The root
 * appears both as rootView and as rootFragmentPadlock.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;

/**
 * A view binding wrapper for the fragment_padlock.xml layout.
 */
public final class FragmentPadlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundPattern;

  @NonNull
  public final GoButton btnNext;

  @NonNull
  public final FrameLayout fakeBottomSheet;

  @NonNull
  public final AppCompatImageView ivSubtitle;

  /**
   * Holds the Lottie animation view; the binding only exposes it, and loading or playing an
   * animation is left to callers.
   */
  @NonNull
  public final LottieAnimationView lottieIcon;

  /**
   * Same object as rootView, filled by casting the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout rootFragmentPadlock;

  /**
   * Despite its name, this is an image view, not a text view, so titles are set as drawables
   * rather than text.
   */
  @NonNull
  public final AppCompatImageView title;

  /**
   * Typed as plain View and found by the id named view; it must exist in the layout or bind fails.
   */
  @NonNull
  public final View view;

  public FragmentPadlockBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backgroundPattern, @NonNull GoButton btnNext,
      @NonNull FrameLayout fakeBottomSheet, @NonNull AppCompatImageView ivSubtitle,
      @NonNull LottieAnimationView lottieIcon, @NonNull FrameLayout rootFragmentPadlock,
      @NonNull AppCompatImageView title, @NonNull View view) {
    this.rootView = rootView;
    this.backgroundPattern = backgroundPattern;
    this.btnNext = btnNext;
    this.fakeBottomSheet = fakeBottomSheet;
    this.ivSubtitle = ivSubtitle;
    this.lottieIcon = lottieIcon;
    this.rootFragmentPadlock = rootFragmentPadlock;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPadlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPadlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind receives the layout's own root. The parent only affects the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_padlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPadlockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block routes every failed lookup to one error path, with id left on the view
    // that was missing.
    missingId: {
      id = R.id.backgroundPattern;
      AppCompatImageView backgroundPattern = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPattern == null) {
        break missingId;
      }

      id = R.id.btnNext;
      GoButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fakeBottomSheet;
      FrameLayout fakeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomSheet == null) {
        break missingId;
      }

      id = R.id.ivSubtitle;
      AppCompatImageView ivSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitle == null) {
        break missingId;
      }

      id = R.id.lottieIcon;
      LottieAnimationView lottieIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieIcon == null) {
        break missingId;
      }

      // Needs no lookup because the root is the view being bound. A root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout rootFragmentPadlock = (FrameLayout) rootView;

      id = R.id.title;
      AppCompatImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is passed twice, as rootView and as
      // rootFragmentPadlock.
      return new FragmentPadlockBinding((FrameLayout) rootView, backgroundPattern, btnNext,
          fakeBottomSheet, ivSubtitle, lottieIcon, rootFragmentPadlock, title, view);
    }
    // Turns the failed id into its entry name, for example one ending in id/lottieIcon, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

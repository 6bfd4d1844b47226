/*
 * Holds the views of the fragment_lottie_bottom_sheet layout: a LinearLayoutCompat root with a
 * header, a container, a cut view and a LottieAnimationView. The inflate overloads create the tree
 * and call bind. bind either finds every child by id or throws with the resource name of the first
 * one missing.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ldf.gulli.view.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLottieBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View bottomSheetCut;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LottieAnimationView lottieIcon;

  /**
   * bind sets this to the very object held in rootView.
   */
  @NonNull
  public final LinearLayoutCompat rootFragmentLottieBottomSheet;

  public FragmentLottieBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View bottomSheetCut, @NonNull FrameLayout container,
      @NonNull ConstraintLayout header, @NonNull LottieAnimationView lottieIcon,
      @NonNull LinearLayoutCompat rootFragmentLottieBottomSheet) {
    this.rootView = rootView;
    this.bottomSheetCut = bottomSheetCut;
    this.container = container;
    this.header = header;
    this.lottieIcon = lottieIcon;
    this.rootFragmentLottieBottomSheet = rootFragmentLottieBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLottieBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLottieBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root. The parent only informs
    // its layout params, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_lottie_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLottieBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // The order is bottomSheetCut, container, header, lottieIcon, and only the first missing view
    // in that order is named in the exception.
    missingId: {
      id = R.id.bottomSheetCut;
      View bottomSheetCut = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCut == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lottieIcon;
      LottieAnimationView lottieIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieIcon == null) {
        break missingId;
      }

      // The root comes from a cast, not from a lookup, and throws ClassCastException if the passed
      // view is not a LinearLayoutCompat, once all four children have been found.
      LinearLayoutCompat rootFragmentLottieBottomSheet = (LinearLayoutCompat) rootView;

      return new FragmentLottieBottomSheetBinding((LinearLayoutCompat) rootView, bottomSheetCut,
          container, header, lottieIcon, rootFragmentLottieBottomSheet);
    }
    // The name carries package and type, so a failed lottieIcon lookup gives a message ending in
    // id/lottieIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

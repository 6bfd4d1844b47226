/*
 * Wraps the fragment_icon_bottom_sheet layout, rooted at a LinearLayoutCompat, holding its four
 * children, including the header, the container and the ivIcon image. inflate creates the tree and
 * calls bind. bind either finds all four children by id or throws with the first missing one.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ldf.gulli.view.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIconBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View bottomSheetCut;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Filled by bind with the same LinearLayoutCompat as rootView.
   */
  @NonNull
  public final LinearLayoutCompat rootFragmentIconBottomSheet;

  public FragmentIconBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View bottomSheetCut, @NonNull FrameLayout container,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayoutCompat rootFragmentIconBottomSheet) {
    this.rootView = rootView;
    this.bottomSheetCut = bottomSheetCut;
    this.container = container;
    this.header = header;
    this.ivIcon = ivIcon;
    this.rootFragmentIconBottomSheet = rootFragmentIconBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root; attaching, if
    // asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_icon_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Checks bottomSheetCut, container, header and ivIcon in that order, and the first absent one
    // is the only one reported.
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

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Unlike the children, the root is taken by cast. Any root other than a LinearLayoutCompat
      // throws ClassCastException, and that can happen only once all four lookups have passed.
      LinearLayoutCompat rootFragmentIconBottomSheet = (LinearLayoutCompat) rootView;

      return new FragmentIconBottomSheetBinding((LinearLayoutCompat) rootView, bottomSheetCut,
          container, header, ivIcon, rootFragmentIconBottomSheet);
    }
    // Builds a package:type/entry name from the id left by the break, for example ending in
    // id/header when the header lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the fragment_new_experience layout, whose root is
 * a SolrevexConstraintLayout. inflate builds the tree from the layout resource and forwards it to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind resolves seven
 * children by id in a fixed order and constructs the binding only when every one is found;
 * otherwise it throws NullPointerException naming the first absent id.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexConstraintLayout;
import com.ldf.gulli.view.presentation.ui.customviews.SmallUnderlineButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewExperienceBinding implements ViewBinding {
  public final SolrevexConstraintLayout root;

  public final GoButton btnCreateProfile;

  public final SmallUnderlineButton btnLogOut;

  public final ViewPager2 carousel;

  public final DotsIndicator carouselDots;

  public final ConstraintLayout fakeBottomSheet;

  /**
   * When built by bind, this is the same object as root, obtained by a cast and not by a child
   * lookup.
   */
  public final SolrevexConstraintLayout rootFragmentNewExperience;

  public final AppCompatTextView tvDesc;

  public final AppCompatTextView tvTitle;

  public FragmentNewExperienceBinding(SolrevexConstraintLayout root,
      GoButton btnCreateProfile, SmallUnderlineButton btnLogOut,
      ViewPager2 carousel, DotsIndicator carouselDots,
      ConstraintLayout fakeBottomSheet,
      SolrevexConstraintLayout rootFragmentNewExperience, AppCompatTextView tvDesc,
      AppCompatTextView tvTitle) {
    this.root = root;
    this.btnCreateProfile = btnCreateProfile;
    this.btnLogOut = btnLogOut;
    this.carousel = carousel;
    this.carouselDots = carouselDots;
    this.fakeBottomSheet = fakeBottomSheet;
    this.rootFragmentNewExperience = rootFragmentNewExperience;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public final SolrevexConstraintLayout getRoot() {
    return root;
  }

  public static FragmentNewExperienceBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached and its placement is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  public static FragmentNewExperienceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, and it requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewExperienceBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_create_profile;
      // First lookup: if btn_create_profile is absent, nothing else is checked and the message
      // names it.
      GoButton btnCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateProfile == null) {
        break missingId;
      }

      id = R.id.btn_log_out;
      SmallUnderlineButton btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.carousel;
      ViewPager2 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.carousel_dots;
      DotsIndicator carouselDots = ViewBindings.findChildViewById(rootView, id);
      if (carouselDots == null) {
        break missingId;
      }

      id = R.id.fake_bottom_sheet;
      ConstraintLayout fakeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomSheet == null) {
        break missingId;
      }

      // The root's own id maps to this field, so it is a cast rather than a search. A root that is
      // not a SolrevexConstraintLayout fails with ClassCastException.
      SolrevexConstraintLayout rootFragmentNewExperience = (SolrevexConstraintLayout) rootView;

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; root and rootFragmentNewExperience both
      // receive rootView.
      return new FragmentNewExperienceBinding((SolrevexConstraintLayout) rootView, btnCreateProfile,
          btnLogOut, carousel, carouselDots, fakeBottomSheet, rootFragmentNewExperience, tvDesc,
          tvTitle);
    }
    // id still holds the last value assigned before the break, so the reported name is that of the
    // view that failed, e.g. tv_desc when only tv_desc is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

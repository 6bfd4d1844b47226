/*
 * Binds the views of the fragment_personalization layout to typed final fields. inflate creates
 * the tree without letting the inflater attach it, optionally adds it to the parent, and hands it
 * to bind. bind resolves seven child ids in a fixed order and builds the binding only when every
 * one is found; otherwise it throws, naming the first id that is absent. The root view fills both
 * rootLayout and rootCustomization.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPersonalizationBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootLayout;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexButton btnBack;

  /**
   * Unlike some sibling layouts, header_background must be a SolrevexView here, or the cast in
   * bind fails.
   */
  @NonNull
  public final SolrevexView headerBackground;

  @NonNull
  public final SolrevexView headerGradient;

  @NonNull
  public final LottieAnimationView progress;

  /**
   * The same object as rootLayout, because bind assigns the root view to both.
   */
  @NonNull
  public final MotionLayout rootCustomization;

  /**
   * Despite its name, this field is typed RecyclerView, so another view class under
   * scrolling_content fails the cast in bind.
   */
  @NonNull
  public final RecyclerView scrollingContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The arguments are stored unchecked. bind supplies them in exactly this order, and the four
   * SolrevexView-compatible slots would cross-wire if reordered.
   */
  public FragmentPersonalizationBinding(@NonNull MotionLayout rootView,
      @NonNull SolrevexView bgTopGradient, @NonNull SolrevexButton btnBack,
      @NonNull SolrevexView headerBackground, @NonNull SolrevexView headerGradient,
      @NonNull LottieAnimationView progress, @NonNull MotionLayout rootCustomization,
      @NonNull RecyclerView scrollingContent, @NonNull AppCompatTextView tvTitle) {
    this.rootLayout = rootView;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.headerBackground = headerBackground;
    this.headerGradient = headerGradient;
    this.progress = progress;
    this.rootCustomization = rootCustomization;
    this.scrollingContent = scrollingContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block turns every failed lookup into one exit; id still holds the failing id,
    // because it is set before each search.
    missingId: {
      id = R.id.bg_top_gradient;
      SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btn_back;
      SolrevexButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header_background;
      SolrevexView headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_gradient;
      SolrevexView headerGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerGradient == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root takes this field directly. No id is assigned, since the root cannot be missing.
      MotionLayout rootCustomization = (MotionLayout) rootView;

      id = R.id.scrolling_content;
      RecyclerView scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded.
      return new FragmentPersonalizationBinding((MotionLayout) rootView, bgTopGradient, btnBack,
          headerBackground, headerGradient, progress, rootCustomization, scrollingContent, tvTitle);
    }
    // The name comes back in package:id/entry form, such as one ending in ":id/progress" when the
    // Lottie view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

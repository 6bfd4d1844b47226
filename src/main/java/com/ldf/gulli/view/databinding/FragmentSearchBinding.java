/*
 * Binds the search screen layout, R.layout.fragment_search, to typed fields. These include two
 * RecyclerViews, a text input made of a TextInputLayout and a TextInputEditText, a cancel text, a
 * progress animation and header views. inflate builds the tree and passes its root to bind. bind
 * finds every required child by ID in a fixed order and either returns the binding or throws on
 * the first missing ID. The root must be a MotionLayout, and it is stored as both rootView and
 * rootFragmentSearch.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  /**
   * alphabetRecyclerview and contentRecyclerView are both required; bind sets no adapter or layout
   * manager on either.
   */
  @NonNull
  public final RecyclerView alphabetRecyclerview;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexButton btnBack;

  /**
   * Typed as AppCompatTextView even though the name suggests a button, so the layout entry must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final SolrevexView headerBackground;

  @NonNull
  public final SolrevexView headerGradient;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final MotionLayout rootFragmentSearch;

  /**
   * The scrollingContent ID is bound as a NestedScrollView here but as a RecyclerView in
   * FragmentProgramListBinding. Each binding's assignment requires the class used in its own
   * layout.
   */
  @NonNull
  public final NestedScrollView scrollingContent;

  /**
   * textInputEditText and textInputLayout are each searched from the root; bind does not check
   * that one is nested in the other.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  public FragmentSearchBinding(@NonNull MotionLayout rootView,
      @NonNull RecyclerView alphabetRecyclerview, @NonNull SolrevexView bgTopGradient,
      @NonNull SolrevexButton btnBack, @NonNull AppCompatTextView btnCancel,
      @NonNull RecyclerView contentRecyclerView, @NonNull SolrevexView headerBackground,
      @NonNull SolrevexView headerGradient, @NonNull LottieAnimationView progress,
      @NonNull MotionLayout rootFragmentSearch, @NonNull NestedScrollView scrollingContent,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.alphabetRecyclerview = alphabetRecyclerview;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.contentRecyclerView = contentRecyclerView;
    this.headerBackground = headerBackground;
    this.headerGradient = headerGradient;
    this.progress = progress;
    this.rootFragmentSearch = rootFragmentSearch;
    this.scrollingContent = scrollingContent;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; the view is added afterwards and
    // only when asked. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its name.
    int id;
    // On a failed lookup, the break jumps to the throw below while id still names the failing
    // entry.
    missingId: {
      id = R.id.alphabetRecyclerview;
      RecyclerView alphabetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (alphabetRecyclerview == null) {
        break missingId;
      }

      id = R.id.bg_top_gradient;
      SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btnBack;
      SolrevexButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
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

      // The root is cast here, after eight children are found. A root that is not a MotionLayout
      // throws ClassCastException instead of the missing-view exception.
      MotionLayout rootFragmentSearch = (MotionLayout) rootView;

      id = R.id.scrollingContent;
      NestedScrollView scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rootFragmentSearch receive the same root object, so getRoot and the named
      // root field refer to one view.
      return new FragmentSearchBinding((MotionLayout) rootView, alphabetRecyclerview, bgTopGradient,
          btnBack, btnCancel, contentRecyclerView, headerBackground, headerGradient, progress,
          rootFragmentSearch, scrollingContent, textInputEditText, textInputLayout, tvTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the exception shows
    // which entry, such as :id/progress, is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

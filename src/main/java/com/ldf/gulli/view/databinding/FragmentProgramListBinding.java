/*
 * Binds the program-list screen layout to typed, final view fields. inflate builds the tree from
 * R.layout.fragment_program_list, optionally adds it to a parent, and passes the root to bind.
 * bind finds each required child by ID and builds the binding. The root must be a MotionLayout,
 * and that one object is stored both as rootView, which getRoot returns, and as rootProgramList.
 * If any required child is absent, bind throws a NullPointerException naming that ID, so a
 * returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexView;

public final class FragmentProgramListBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final View backgroundPattern;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexButton btnBack;

  @NonNull
  public final SolrevexView headerBackground;

  @NonNull
  public final SolrevexView headerGradient;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final MotionLayout rootProgramList;

  @NonNull
  public final RecyclerView scrollingContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order differs from the field order: backgroundPattern and tvTitle come before
   * the two MotionLayout roots. Positional calls must follow this signature, not the field list.
   */
  public FragmentProgramListBinding(@NonNull View backgroundPattern,
      @NonNull AppCompatTextView tvTitle, @NonNull MotionLayout rootView,
      @NonNull MotionLayout rootProgramList, @NonNull RecyclerView scrollingContent,
      @NonNull LottieAnimationView progress, @NonNull SolrevexButton btnBack,
      @NonNull SolrevexView bgTopGradient, @NonNull SolrevexView headerBackground,
      @NonNull SolrevexView headerGradient) {
    this.rootView = rootView;
    this.backgroundPattern = backgroundPattern;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.headerBackground = headerBackground;
    this.headerGradient = headerGradient;
    this.progress = progress;
    this.rootProgramList = rootProgramList;
    this.scrollingContent = scrollingContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view; the add happens just below. When attachToParent is true,
    // parent must be non-null, because it is dereferenced.
    View root = inflater.inflate(R.layout.fragment_program_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its name.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the throw, and id still
    // holds the ID that failed. The success path returns from inside the block.
    missingId: {
      id = R.id.background_pattern;
      View backgroundPattern = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPattern == null) {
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

      // The root is cast rather than looked up. If the root is not a MotionLayout, this throws
      // ClassCastException, but only once the six earlier children have been found.
      MotionLayout rootProgramList = (MotionLayout) rootView;

      id = R.id.scrollingContent;
      RecyclerView scrollingContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentProgramListBinding(backgroundPattern, tvTitle, rootProgramList,
          rootProgramList, scrollingContent, progress, btnBack, bgTopGradient, headerBackground,
          headerGradient);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // :id/tvTitle when the title is missing, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

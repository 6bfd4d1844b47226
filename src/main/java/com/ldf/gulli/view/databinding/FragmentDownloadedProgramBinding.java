/*
 * Gives typed access to the views of the fragment_downloaded_program layout, whose root is a
 * MotionLayout. inflate produces the hierarchy, optionally adds it to a parent, and passes it to
 * bind. bind resolves eight children by id in field-name order and casts the root. It either
 * returns a binding with all ten fields set or throws NullPointerException with the resource name
 * of the first child it could not find.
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

/**
 * Binding for the {@code FragmentDownloadedProgram} fragment layout.
 *
 * <p>Exposes the root view plus {@code public} child view references. Callers use
 * {@link #getRoot()} to obtain the inflated {@link MotionLayout}.</p>
 */
public final class FragmentDownloadedProgramBinding implements ViewBinding {
  /**
   * Root of the hierarchy. When the binding comes from bind, it is the same object as
   * rootFragmentDownloadedProgram.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final View backgroundPattern;

  @NonNull
  public final SolrevexView bgTopGradient;

  @NonNull
  public final SolrevexProgressiveButton btnBack;

  @NonNull
  public final SolrevexProgressiveButton btnEnd;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final SolrevexView headerGradient;

  /**
   * Not found by id: bind assigns the root view itself after casting it, so this field aliases
   * rootView.
   */
  @NonNull
  public final MotionLayout rootFragmentDownloadedProgram;

  @NonNull
  public final RecyclerView scrollingContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are positional and several share a type (two MotionLayout, two View, two SolrevexView,
   * two SolrevexProgressiveButton). A swapped pair still compiles, so keep this order in step with
   * bind.
   */
  public FragmentDownloadedProgramBinding(@NonNull MotionLayout rootView,
      @NonNull View backgroundPattern, @NonNull SolrevexView bgTopGradient,
      @NonNull SolrevexProgressiveButton btnBack, @NonNull SolrevexProgressiveButton btnEnd,
      @NonNull View headerBackground, @NonNull SolrevexView headerGradient,
      @NonNull MotionLayout rootFragmentDownloadedProgram, @NonNull RecyclerView scrollingContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.backgroundPattern = backgroundPattern;
    this.bgTopGradient = bgTopGradient;
    this.btnBack = btnBack;
    this.btnEnd = btnEnd;
    this.headerBackground = headerBackground;
    this.headerGradient = headerGradient;
    this.rootFragmentDownloadedProgram = rootFragmentDownloadedProgram;
    this.scrollingContent = scrollingContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Narrows the ViewBinding return type to MotionLayout for callers that need the root's motion
    // API.
    return rootView;
  }

  @NonNull
  public static FragmentDownloadedProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is unattached and its layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, when given, only lets it build layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_downloaded_program, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedProgramBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the resource that was not found.
    int id;
    // A failed lookup breaks out of this block, so later children are never searched and the error
    // names only the first gap.
    missingId: {
      id = R.id.backgroundPattern;
      // backgroundPattern and headerBackground are both plain View, so nothing but their ids
      // separates them; each is matched by its own id.
      View backgroundPattern = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPattern == null) {
        break missingId;
      }

      id = R.id.bgTopGradient;
      SolrevexView bgTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgTopGradient == null) {
        break missingId;
      }

      id = R.id.btnBack;
      SolrevexProgressiveButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEnd;
      SolrevexProgressiveButton btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.headerGradient;
      SolrevexView headerGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerGradient == null) {
        break missingId;
      }

      // Casting the root does not update id. A non-MotionLayout root throws ClassCastException
      // here, not the missing-view error.
      MotionLayout rootFragmentDownloadedProgram = (MotionLayout) rootView;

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

      // Reached only after all eight lookups returned views. The root is cast once more for the
      // rootView argument.
      return new FragmentDownloadedProgramBinding((MotionLayout) rootView, backgroundPattern,
          bgTopGradient, btnBack, btnEnd, headerBackground, headerGradient,
          rootFragmentDownloadedProgram, scrollingContent, tvTitle);
    }
    // id holds the failed lookup. For example, a missing scrollingContent gives a message ending
    // in id/scrollingContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

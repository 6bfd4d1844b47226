/*
 * Gives typed access to the views of R.layout.fragment_gdpr. inflate builds the tree and forwards
 * it to bind. bind fetches seven required descendants by id, casts the root to ConstraintLayout
 * and passes all references to the constructor. If a view is missing, bind stops with a
 * NullPointerException naming the first absent id. A layout edit that drops or renames one of
 * these ids therefore fails on first binding, not later at the point of use. The binding keeps no
 * state beyond these final references.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SmallUnderlineButton;

public final class FragmentGdprBinding implements ViewBinding {
  /**
   * Same object as rootFragmentGdpr; both are casts of the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoButton btnAgree;

  @NonNull
  public final SmallUnderlineButton btnDisagree;

  @NonNull
  public final GoButton btnSettings;

  @NonNull
  public final ConstraintLayout fakeBottomSheet;

  @NonNull
  public final LinearLayoutCompat gdprContent;

  @NonNull
  public final ConstraintLayout rootFragmentGdpr;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns the arguments unchecked; bind only calls this after every lookup has returned a view.
   */
  public FragmentGdprBinding(@NonNull ConstraintLayout rootView, @NonNull GoButton btnAgree,
      @NonNull SmallUnderlineButton btnDisagree, @NonNull GoButton btnSettings,
      @NonNull ConstraintLayout fakeBottomSheet, @NonNull LinearLayoutCompat gdprContent,
      @NonNull ConstraintLayout rootFragmentGdpr, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.btnSettings = btnSettings;
    this.fakeBottomSheet = fakeBottomSheet;
    this.gdprContent = gdprContent;
    this.rootFragmentGdpr = rootFragmentGdpr;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as ConstraintLayout, a narrower type than ViewBinding requires.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach=false lets the inflater size the root for that container while
    // leaving the actual attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_gdpr, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView is called on
      // null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGdprBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      id = R.id.btnAgree;
      // Lookups run in this order and stop at the first failure, so when several views are missing
      // only the earliest one here is reported.
      GoButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      SmallUnderlineButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      GoButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.fakeBottomSheet;
      // The declared type, not the id, decides the cast: if the view with this id is not a
      // ConstraintLayout, the assignment throws ClassCastException instead of breaking out.
      ConstraintLayout fakeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomSheet == null) {
        break missingId;
      }

      id = R.id.gdprContent;
      LinearLayoutCompat gdprContent = ViewBindings.findChildViewById(rootView, id);
      if (gdprContent == null) {
        break missingId;
      }

      // Cast without a lookup: a root of another class throws ClassCastException here, after the
      // five checks above have passed.
      ConstraintLayout rootFragmentGdpr = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGdprBinding((ConstraintLayout) rootView, btnAgree, btnDisagree, btnSettings,
          fakeBottomSheet, gdprContent, rootFragmentGdpr, tvContent, tvTitle);
    }
    // id still holds the failed lookup's value, so the resource name in the message is the view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

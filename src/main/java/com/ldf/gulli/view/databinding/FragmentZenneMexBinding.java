/*
 * Gives typed access to a layout with a close button, a header guideline and a WebView under a
 * ConstraintLayout root. inflate builds R.layout.fragment_solrevex_max and passes the tree to
 * bind. bind looks up three ids in order and throws a NullPointerException naming the first one
 * absent. Otherwise it calls the constructor with the found views and the cast root.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;

/**
 * Holds the views of fragment_solrevex_max. Every field is non-null once an instance exists.
 */
public final class FragmentZenneMexBinding implements ViewBinding {
  /**
   * Same object as rootFragmentZenneMex; bind passes one cast of its argument for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolrevexButton btnClose;

  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final ConstraintLayout rootFragmentZenneMex;

  @NonNull
  public final WebView webView;

  public FragmentZenneMexBinding(@NonNull ConstraintLayout rootView, @NonNull SolrevexButton btnClose,
      @NonNull Guideline headerGuideline, @NonNull ConstraintLayout rootFragmentZenneMex,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.headerGuideline = headerGuideline;
    this.rootFragmentZenneMex = rootFragmentZenneMex;
    this.webView = webView;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of the plain View ViewBinding declares.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZenneMexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container to build the root's layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZenneMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and the step below
    // attaches on request.
    View root = inflater.inflate(R.layout.fragment_solrevex_max, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZenneMexBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      id = R.id.btnClose;
      SolrevexButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.headerGuideline;
      // A view under this id that is not a Guideline fails the assignment with ClassCastException
      // instead of breaking out.
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      // A root of another class throws here, before webView is searched.
      ConstraintLayout rootFragmentZenneMex = (ConstraintLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentZenneMexBinding((ConstraintLayout) rootView, btnClose, headerGuideline,
          rootFragmentZenneMex, webView);
    }
    // Names the id of the lookup that broke out, converted to its package:type/name resource
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

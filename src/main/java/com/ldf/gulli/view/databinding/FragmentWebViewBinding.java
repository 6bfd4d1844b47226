/*
 * Binds the fragment_web_view layout, a ConstraintLayout root with a back button, a header layout,
 * a guideline, a title and a WebView, to typed fields. Both inflate overloads end in bind, which
 * resolves each child by ID and either returns a fully populated instance or throws
 * NullPointerException naming the first missing ID.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SolrevexButton btnBack;

  @NonNull
  public final SolrevexConstraintLayout header;

  @NonNull
  public final Guideline headerGuideline;

  /**
   * The same ConstraintLayout as root; bind casts rootView once and passes it for both fields.
   */
  @NonNull
  public final ConstraintLayout rootFragmentWebView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webView;

  public FragmentWebViewBinding(@NonNull final ConstraintLayout root,
      @NonNull final SolrevexButton btnBack, @NonNull final SolrevexConstraintLayout header,
      @NonNull final Guideline headerGuideline,
      @NonNull final ConstraintLayout rootFragmentWebView,
      @NonNull final AppCompatTextView tvTitle, @NonNull final WebView webView) {
    this.root = root;
    this.btnBack = btnBack;
    this.header = header;
    this.headerGuideline = headerGuideline;
    this.rootFragmentWebView = rootFragmentWebView;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root; a non-null parent only
    // supplies LayoutParams here.
    final View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull final View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Setting id before each search keeps it naming the view that was missing when a break
      // leaves the block.
      id = R.id.btn_back;
      final SolrevexButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      final SolrevexConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      final Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, and is reached
      // only after btn_back, header and header_guideline were found.
      final ConstraintLayout rootFragmentWebView = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      final WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ConstraintLayout) rootView, btnBack, header, headerGuideline,
          rootFragmentWebView, tvTitle, webView);
    }
    // id still holds the failed lookup's ID; its resource name is put into the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

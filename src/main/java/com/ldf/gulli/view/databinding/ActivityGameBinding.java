/*
 * Binds the game screen layout's views: its close button and the WebView that shows the game.
 * inflate builds the tree and passes its root to bind. bind finds both children by id and throws,
 * naming the first one missing, if either is absent.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;

/**
 * Holds the views of R.layout.activity_game.
 * Every field is set once in the constructor and is never null.
 */
public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolrevexButton btnClose;

  @NonNull
  public final WebView webviewGame;

  public ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull SolrevexButton btnClose,
      @NonNull WebView webviewGame) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.webviewGame = webviewGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still gives the root layout params from that parent;
    // the manual addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Lookups run btnClose then webviewGame, so if both are missing only btnClose is named.
    missingId: {
      id = R.id.btnClose;
      SolrevexButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.webviewGame;
      WebView webviewGame = ViewBindings.findChildViewById(rootView, id);
      if (webviewGame == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityGameBinding((ConstraintLayout) rootView, btnClose, webviewGame);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; every failure is an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

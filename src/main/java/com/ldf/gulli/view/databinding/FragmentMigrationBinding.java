/*
 * Binds the fragment_migration layout, whose root is a SolrevexConstraintLayout holding a progress
 * bar and a title text view, to final fields for direct access. The inflate overloads create the
 * view tree and pass it to bind, which resolves progress and then title by id and throws
 * NullPointerException naming the first one not found.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMigrationBinding implements ViewBinding {
  public final SolrevexConstraintLayout root;

  public final ProgressBar progress;

  /**
   * When built by bind, this is the same object as root, taken by casting rootView.
   */
  public final SolrevexConstraintLayout rootFragmentMigration;

  public final AppCompatTextView title;

  public FragmentMigrationBinding(SolrevexConstraintLayout root,
      ProgressBar progress, SolrevexConstraintLayout rootFragmentMigration,
      AppCompatTextView title) {
    this.root = root;
    this.progress = progress;
    this.rootFragmentMigration = rootFragmentMigration;
    this.title = title;
  }

  @Override
  public final SolrevexConstraintLayout getRoot() {
    return root;
  }

  public static FragmentMigrationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMigrationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMigrationBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast comes after the progress check, so with progress missing the NullPointerException
      // is thrown even if the root has the wrong type; with progress present, a wrong root type
      // throws ClassCastException before title is looked up.
      SolrevexConstraintLayout rootFragmentMigration = (SolrevexConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentMigrationBinding((SolrevexConstraintLayout) rootView, progress,
          rootFragmentMigration, title);
    }
    // id keeps the value set just before the failed lookup, so the message names either progress
    // or title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

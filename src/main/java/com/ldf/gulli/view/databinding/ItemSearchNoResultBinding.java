/*
 * Wraps the root of item_search_no_result, a layout bound here without any child lookups. Both
 * inflate and bind produce a binding whose only field is the root, cast to ConstraintLayout.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.R;

/**
 * R.layout.item_search_no_result has no child views to look up, so only the root is kept.
 */
public final class ItemSearchNoResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSearchNoResultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNoResultBinding bind(@NonNull View rootView) {
    // There are no child lookups, so nothing else dereferences rootView. This explicit check is
    // what keeps a null out of the non-null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new ItemSearchNoResultBinding((ConstraintLayout) rootView);
  }
}

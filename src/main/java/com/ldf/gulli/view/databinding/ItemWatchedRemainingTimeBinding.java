/*
 * Binds the item_watched_remaining_time layout: a Material Slider and three text views under a
 * ConstraintLayout root. inflate creates the tree, bind finds the four children in a fixed order,
 * and the constructor keeps them in public final fields. bind throws NullPointerException naming
 * the first id not found, so it never returns a partly filled binding.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.ldf.gulli.view.R;

public final class ItemWatchedRemainingTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A different view type under slider_remaining_time makes bind throw ClassCastException rather
   * than the missing-id error.
   */
  @NonNull
  public final Slider sliderRemainingTime;

  @NonNull
  public final AppCompatTextView tvContentTitle;

  @NonNull
  public final AppCompatTextView tvRemainingTimeLabel;

  @NonNull
  public final AppCompatTextView tvRemainingTimeToday;

  /**
   * Views are stored as passed. Nothing checks that they belong to rootView.
   */
  public ItemWatchedRemainingTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Slider sliderRemainingTime, @NonNull AppCompatTextView tvContentTitle,
      @NonNull AppCompatTextView tvRemainingTimeLabel,
      @NonNull AppCompatTextView tvRemainingTimeToday) {
    this.rootView = rootView;
    this.sliderRemainingTime = sliderRemainingTime;
    this.tvContentTitle = tvContentTitle;
    this.tvRemainingTimeLabel = tvRemainingTimeLabel;
    this.tvRemainingTimeToday = tvRemainingTimeToday;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchedRemainingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchedRemainingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root. When a parent is given, its
    // LayoutParams still apply to that root.
    View root = inflater.inflate(R.layout.item_watched_remaining_time, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchedRemainingTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.slider_remaining_time;
      Slider sliderRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (sliderRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      AppCompatTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time_label;
      AppCompatTextView tvRemainingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time_today;
      AppCompatTextView tvRemainingTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTimeToday == null) {
        break missingId;
      }

      // The root cast comes last, after all four children are found.
      return new ItemWatchedRemainingTimeBinding((ConstraintLayout) rootView, sliderRemainingTime,
          tvContentTitle, tvRemainingTimeLabel, tvRemainingTimeToday);
    }
    // For example, if tv_remaining_time_label and tv_remaining_time_today are both absent, only
    // the label id appears in the message, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

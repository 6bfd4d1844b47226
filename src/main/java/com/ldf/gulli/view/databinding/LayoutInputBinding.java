/*
 * Binds the layout_input layout, whose root is a LinearLayoutCompat. Its tree holds a
 * MotionLayout, an EditText, hint and error text views, an end icon and a baseline view. inflate
 * builds the tree, bind finds the six children by id under the root in a fixed order, and the
 * constructor stores them. The first absent id ends bind with a NullPointerException that names
 * it.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;

public final class LayoutInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Typed as a plain View, so any view type under the baseline id is accepted. This lookup can
   * fail only when the view is absent.
   */
  @NonNull
  public final View baseline;

  /**
   * Typed as the framework EditText, so AppCompat or Material subclasses under edit_text also
   * satisfy the assignment.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final AppCompatTextView hint;

  /**
   * Children placed inside the MotionLayout are still found from rootView, because the lookup
   * searches descendants.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * A plain TextView here, unlike hint, which must be an AppCompatTextView.
   */
  @NonNull
  public final TextView tvError;

  public LayoutInputBinding(@NonNull LinearLayoutCompat rootView, @NonNull View baseline,
      @NonNull EditText editText, @NonNull AppCompatImageView endIcon,
      @NonNull AppCompatTextView hint, @NonNull MotionLayout motionLayout,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.editText = editText;
    this.endIcon = endIcon;
    this.hint = hint;
    this.motionLayout = motionLayout;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the LinearLayoutCompat root; it is then added to parent
    // when asked.
    View root = inflater.inflate(R.layout.layout_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.baseline;
      View baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.end_icon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // A root other than LinearLayoutCompat throws ClassCastException here, after all six
      // children were found.
      return new LayoutInputBinding((LinearLayoutCompat) rootView, baseline, editText, endIcon,
          hint, motionLayout, tvError);
    }
    // id holds the id that failed, for example motion_layout when the first four lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

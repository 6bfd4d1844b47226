package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/**
 * Holds the views of R.layout.layout_button.
 * Every field is set once in the constructor and is never null.
 */
public final class GoButtonBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView text;

  public GoButtonBinding(@NonNull MotionLayout rootView, @NonNull View background,
      @NonNull ProgressBar progress, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.background = background;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params. false keeps the inflater from attaching, so
    // root stays the inflated view and is not replaced by parent.
    View root = inflater.inflate(R.layout.layout_button, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoButtonBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id always holds the last ID looked up, so the error names the first missing view in lookup
    // order.
    missingId: {
      id = R.id.background;
      // Only views below rootView are searched, never rootView itself. A view of the wrong type
      // fails with ClassCastException at this assignment.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MotionLayout.
      return new GoButtonBinding((MotionLayout) rootView, background, progress, text);
    }
    // Gives the "package:id/name" form, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_carousel_info_first_xl layout, a FrameLayout root holding an image, a
 * LinearLayoutCompat named texts and two AppCompat text views. Unlike the CardView-rooted non-XL
 * binding, the root here is a FrameLayout and the texts container has its own field. bind checks
 * the four children in order and returns a binding only when all exist. Otherwise it throws with
 * the resource name of the first missing ID.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;

@SuppressWarnings("ALL")
public final class ItemCarouselInfoFirstXlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Required like the other children. bind only checks that each ID is found under the root, not
   * that tvTitle1 and tvTitle2 sit inside this container.
   */
  @NonNull
  public final LinearLayoutCompat texts;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  public ItemCarouselInfoFirstXlBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView image,
      @NonNull LinearLayoutCompat texts, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2) {
    this.root = root;
    this.image = image;
    this.texts = texts;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCarouselInfoFirstXlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselInfoFirstXlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's FrameLayout root. The
    // explicit addView then honours attachToParent and fails on a null parent.
    View root = inflater.inflate(R.layout.item_carousel_info_first_xl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselInfoFirstXlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.texts;
      LinearLayoutCompat texts = ViewBindings.findChildViewById(rootView, id);
      if (texts == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ItemCarouselInfoFirstXlBinding((FrameLayout) rootView, image, texts, tvTitle1,
          tvTitle2);
    }
    // For example, with image and texts present but tvTitle1 missing, id holds tvTitle1 here and
    // tvTitle2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

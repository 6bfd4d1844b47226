/*
 * Holds typed references to the item_game_vertical_pair layout: a ConstraintLayout with two
 * item_game_vertical cards, left and right. After inflation, bind finds each card's root by id and
 * binds it with ItemGameVerticalBinding.bind, so the halves are nested bindings, not single views.
 * The left card is found and bound before the right one is looked up.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;

public final class ItemGameVerticalPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemGameVerticalBinding gameLeft;

  @NonNull
  public final ItemGameVerticalBinding gameRight;

  public ItemGameVerticalPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemGameVerticalBinding gameLeft, @NonNull ItemGameVerticalBinding gameRight) {
    this.rootView = rootView;
    this.gameLeft = gameLeft;
    this.gameRight = gameRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameVerticalPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the parent shapes layout params only; attaching
   * is a separate addView that needs a non-null parent.
   */
  @NonNull
  public static ItemGameVerticalPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_vertical_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameVerticalPairBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the exception below names game_left or game_right when one of
    // them is absent.
    int id;
    missingId: {
      id = R.id.game_left;
      View gameLeft = ViewBindings.findChildViewById(rootView, id);
      if (gameLeft == null) {
        break missingId;
      }
      // Binding the left card here means a child missing inside it throws from
      // ItemGameVerticalBinding.bind, naming that child's id, before game_right is checked.
      ItemGameVerticalBinding binding_gameLeft = ItemGameVerticalBinding.bind(gameLeft);

      id = R.id.game_right;
      View gameRight = ViewBindings.findChildViewById(rootView, id);
      if (gameRight == null) {
        break missingId;
      }
      // Same nested binding for the right card; its own child lookups run only after the left card
      // has fully bound.
      ItemGameVerticalBinding binding_gameRight = ItemGameVerticalBinding.bind(gameRight);

      // The cast throws ClassCastException when the view passed in is not a ConstraintLayout.
      return new ItemGameVerticalPairBinding((ConstraintLayout) rootView, binding_gameLeft,
          binding_gameRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_playlist_pair, whose ConstraintLayout root holds two halves, category_left and
 * category_right, each bound as a full ItemPlaylistBinding. bind finds and binds the left half
 * before searching for the right, so a broken left half throws ItemPlaylistBinding's exception
 * first. The holder is built only when both halves bind.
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

public final class ItemPlaylistPairBinding implements ViewBinding {

    @NonNull
    public final ItemPlaylistBinding categoryLeft;

    @NonNull
    public final ItemPlaylistBinding categoryRight;

    @NonNull
    public final ConstraintLayout rootView;

    public ItemPlaylistPairBinding(@NonNull ConstraintLayout rootView, @NonNull ItemPlaylistBinding categoryLeft, @NonNull ItemPlaylistBinding categoryRight) {
        this.rootView = rootView;
        this.categoryLeft = categoryLeft;
        this.categoryRight = categoryRight;
    }

    @NonNull
    public static ItemPlaylistPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaylistPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_playlist_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaylistPairBinding bind(@NonNull View rootView) {
        // Starts as category_left, so a missing left half reports that ID.
        int id = R.id.category_left;
        View categoryLeft = ViewBindings.findChildViewById(rootView, R.id.category_left);
        if (categoryLeft != null) {
            // Throws from ItemPlaylistBinding.bind, naming an inner child such as tv_title, if the
            // left half lacks one; the right half is then never looked up.
            ItemPlaylistBinding categoryLeftBinding = ItemPlaylistBinding.bind(categoryLeft);
            View categoryRight = ViewBindings.findChildViewById(rootView, R.id.category_right);
            if (categoryRight != null) {
                ItemPlaylistBinding categoryRightBinding = ItemPlaylistBinding.bind(categoryRight);
                return new ItemPlaylistPairBinding((ConstraintLayout) rootView, categoryLeftBinding, categoryRightBinding);
            }
            // Set only after the right lookup fails, because the left half was already found and
            // this is the ID to report.
            id = R.id.category_right;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}

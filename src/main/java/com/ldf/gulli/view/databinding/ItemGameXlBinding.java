/*
 * Binds the item_game_xl layout to a holder of its ConstraintLayout root and the required image
 * child. Both inflate overloads end in bind, which looks up the image, casts the root and throws
 * if the image is missing, so every instance has both fields set.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;

public final class ItemGameXlBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    public ItemGameXlBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    public static ItemGameXlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameXlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // attaching, and keeps the return value as the item root that bind needs; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.item_game_xl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameXlBinding bind(@NonNull View rootView) {
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            return new ItemGameXlBinding((ConstraintLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(R.id.image);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}

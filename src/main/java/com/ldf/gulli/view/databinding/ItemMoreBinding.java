/*
 * Builds a holder for the item_more layout from either a fresh inflation or an existing view. Both
 * inflate overloads pass the new root to bind, which requires a ConstraintLayout root and the
 * btn_add child, so a holder never exists with the button absent.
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
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton;

/**
 * Binds item_more, whose only required child is the SolrevexButton with ID btn_add.
 */
public final class ItemMoreBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SolrevexButton btnAdd;

    public ItemMoreBinding(@NonNull ConstraintLayout rootView, @NonNull SolrevexButton btnAdd) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
    }

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is inflated standalone, without container layout params,
        // and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can resolve the root's layout params;
        // attachment is left to the check below so bind always receives the inflated root itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoreBinding bind(@NonNull View rootView) {
        // The cast expects btn_add to be a SolrevexButton, and any other type throws
        // ClassCastException. A missing view falls through to the NullPointerException below.
        SolrevexButton btnAdd = (SolrevexButton) ViewBindings.findChildViewById(rootView, R.id.btn_add);
        if (btnAdd != null) {
            return new ItemMoreBinding((ConstraintLayout) rootView, btnAdd);
        }
        // The message names the missing btn_add by its full resource name.
        String missingId = rootView.getResources().getResourceName(R.id.btn_add);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}

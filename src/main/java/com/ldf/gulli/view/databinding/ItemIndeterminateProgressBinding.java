/*
 * Inflates or binds the item_indeterminate_progress layout, holding its ConstraintLayout root and
 * the required progress bar. The inflate overloads funnel into bind, which finds the progress
 * child and builds the holder, or throws naming the missing ID.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;

public final class ItemIndeterminateProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progress;

    /**
     * bind passes the same root object here and to rootView, so both fields always point to one
     * view.
     */
    @NonNull
    public final ConstraintLayout root;

    public ItemIndeterminateProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.progress = progress;
        this.root = root;
    }

    @NonNull
    public static ItemIndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_indeterminate_progress, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIndeterminateProgressBinding bind(@NonNull View rootView) {
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progress != null) {
            return new ItemIndeterminateProgressBinding((ConstraintLayout) rootView, progress, (ConstraintLayout) rootView);
        }
        // getResourceName gives the full name, in the form package:id/progress, which is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(R.id.progress);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}

package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView;

/**
 * The whole item_no_internet layout is a single SolrevexErrorView. The binding holds only the root
 * and looks up no children.
 */
public final class ItemNoInternetBinding implements ViewBinding {

    @NonNull
    public final SolrevexErrorView rootView;

    public ItemNoInternetBinding(@NonNull SolrevexErrorView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoInternetBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message rootView. Any non-null root
        // must be a SolrevexErrorView, or the cast fails.
        if (rootView != null) {
            return new ItemNoInternetBinding((SolrevexErrorView) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public final SolrevexErrorView getRoot() {
        return this.rootView;
    }
}

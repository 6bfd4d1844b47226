/*
 * Turns an inflated or existing item_personalization_card view into a typed holder. Both inflate
 * overloads delegate to bind, which searches the root for btn_this_way, card and tv_title in that
 * order, stopping at the first one absent and throwing with its resource name.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexConstraintLayout;

/**
 * Binds item_personalization_card: the btn_this_way GoButton, the card image and the tv_title text
 * under a SolrevexConstraintLayout root.
 */
public final class ItemPersonalizationCardBinding implements ViewBinding {

    @NonNull
    public final GoButton btnThisWay;

    @NonNull
    public final AppCompatImageView card;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final SolrevexConstraintLayout rootView;

    public ItemPersonalizationCardBinding(@NonNull SolrevexConstraintLayout rootView, @NonNull GoButton btnThisWay, @NonNull AppCompatImageView card, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnThisWay = btnThisWay;
        this.card = card;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemPersonalizationCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: no parent, so the root gets no layout params from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalizationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_personalization_card, parent, false);
        // Attaching after inflation rather than through the inflater keeps root pointing at the
        // inflated layout; with attachToParent true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalizationCardBinding bind(@NonNull View rootView) {
        // Tracks the current lookup. If card is missing, id is card when the nested checks fall
        // through, and tv_title is never searched.
        int id = R.id.btn_this_way;
        // Each cast assumes the child's exact view type; a view with the right ID but another
        // class throws ClassCastException instead of the missing-view exception.
        GoButton btnThisWay = (GoButton) ViewBindings.findChildViewById(rootView, R.id.btn_this_way);
        if (btnThisWay != null) {
            id = R.id.card;
            AppCompatImageView card = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.card);
            if (card != null) {
                id = R.id.tv_title;
                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle != null) {
                    // rootView must be a SolrevexConstraintLayout, not just any ConstraintLayout, or
                    // the cast throws.
                    return new ItemPersonalizationCardBinding((SolrevexConstraintLayout) rootView, btnThisWay, card, tvTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final SolrevexConstraintLayout getRoot() {
        return this.rootView;
    }
}

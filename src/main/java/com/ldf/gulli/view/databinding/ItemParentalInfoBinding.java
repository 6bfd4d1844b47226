/*
 * Wires the item_parental_info layout into a holder with its SolrevexConstraintLayout root and
 * five required children. bind looks the children up one by one in a fixed order, each lookup
 * nested under the success of the last, and only the innermost branch builds the holder. A running
 * id variable records which lookup is current, so on failure the exception names the first child
 * that was not found. The inflate overloads produce the root and hand it to bind.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevo.gotools.views.GoButton;
import com.google.android.material.button.MaterialButton;
import com.ldf.gulli.view.R;
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexConstraintLayout;

/**
 * Binds item_parental_info: two GoButtons, a MaterialButton and two text views under a
 * SolrevexConstraintLayout root. All five children are required.
 */
public final class ItemParentalInfoBinding implements ViewBinding {

    @NonNull
    public final GoButton btnHeaderPrimary;

    @NonNull
    public final GoButton btnHeaderSecondary;

    @NonNull
    public final MaterialButton btnHeaderSmall;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatTextView headerTitle;

    @NonNull
    public final SolrevexConstraintLayout rootView;

    public ItemParentalInfoBinding(@NonNull SolrevexConstraintLayout rootView, @NonNull GoButton btnHeaderPrimary, @NonNull GoButton btnHeaderSecondary, @NonNull MaterialButton btnHeaderSmall, @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView headerTitle) {
        this.rootView = rootView;
        this.btnHeaderPrimary = btnHeaderPrimary;
        this.btnHeaderSecondary = btnHeaderSecondary;
        this.btnHeaderSmall = btnHeaderSmall;
        this.headerText = headerText;
        this.headerTitle = headerTitle;
    }

    @NonNull
    public static ItemParentalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemParentalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but not attached here, so the returned view is
        // the layout root that bind expects.
        View root = inflater.inflate(R.layout.item_parental_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemParentalInfoBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; each step overwrites it before searching, so
        // when a branch fails it still names that step. Example: if both GoButtons are found but
        // btn_header_small is not, id is btn_header_small and the message ends with its resource
        // name.
        int id = R.id.btn_header_primary;
        GoButton btnHeaderPrimary = (GoButton) ViewBindings.findChildViewById(rootView, R.id.btn_header_primary);
        if (btnHeaderPrimary != null) {
            id = R.id.btn_header_secondary;
            GoButton btnHeaderSecondary = (GoButton) ViewBindings.findChildViewById(rootView, R.id.btn_header_secondary);
            if (btnHeaderSecondary != null) {
                id = R.id.btn_header_small;
                MaterialButton btnHeaderSmall = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_header_small);
                if (btnHeaderSmall != null) {
                    id = R.id.header_text;
                    AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.header_text);
                    if (headerText != null) {
                        id = R.id.header_title;
                        AppCompatTextView headerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.header_title);
                        if (headerTitle != null) {
                            // The root cast happens only after all five children are found, so a
                            // wrong root type throws ClassCastException only for an otherwise
                            // complete layout.
                            return new ItemParentalInfoBinding((SolrevexConstraintLayout) rootView, btnHeaderPrimary, btnHeaderSecondary, btnHeaderSmall, headerText, headerTitle);
                        }
                    }
                }
            }
        }
        // Reached from any failed step; the IDs after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final SolrevexConstraintLayout getRoot() {
        return this.rootView;
    }
}

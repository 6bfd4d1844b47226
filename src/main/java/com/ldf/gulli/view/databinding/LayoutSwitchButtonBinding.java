/*
 * Gives typed access to the switch button layout, whose root is a MotionLayout holding a
 * background and a thumb ImageFilterView. Both inflate overloads end in bind, which finds the two
 * children by id and passes them, with the cast root, to the constructor. A missing child stops
 * construction with a NullPointerException naming its id.
 */
package com.ldf.gulli.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ldf.gulli.view.R;

/**
 * A view binding class for the switch button layout
 */
public final class LayoutSwitchButtonBinding implements ViewBinding {

    @NonNull
    public final MotionLayout root;

    @NonNull
    public final ImageFilterView btnSwitchBackground;

    @NonNull
    public final ImageFilterView btnSwitchThumb;

    public LayoutSwitchButtonBinding(@NonNull MotionLayout rootView,
            @NonNull ImageFilterView btnSwitchBackground,
            @NonNull ImageFilterView btnSwitchThumb) {
        this.root = rootView;
        this.btnSwitchBackground = btnSwitchBackground;
        this.btnSwitchThumb = btnSwitchThumb;
    }

    /**
     * Narrows ViewBinding's View return type to MotionLayout, so callers can use MotionLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public MotionLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, which bind needs,
        // while parent still supplies layout params; attaching then happens by hand, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_switch_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwitchButtonBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing
        int id;
        missingId: {
            id = R.id.btnSwitchBackground;
            ImageFilterView btnSwitchBackground = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchBackground == null) {
                break missingId;
            }

            id = R.id.btnSwitchThumb;
            ImageFilterView btnSwitchThumb = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchThumb == null) {
                break missingId;
            }

            return new LayoutSwitchButtonBinding((MotionLayout) rootView, btnSwitchBackground,
                    btnSwitchThumb);
        }
        // id still holds the lookup that failed, e.g. the thumb id when only the background was
        // found, and getResourceName gives it in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

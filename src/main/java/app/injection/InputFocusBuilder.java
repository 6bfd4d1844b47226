package app.injection;

import dagger.internal.Preconditions;

import ui.RequestFocusRunnable;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dagger.hilt.android.components.ViewWithFragmentComponent;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Hilt view builder that also offers focus and keyboard helpers. view stays null until it is set
 * through the constructor or view(), and every helper does nothing while it is null.
 */
public class InputFocusBuilder implements ViewWithFragmentComponentBuilder {

    public View view;

    public InputFocusBuilder(View view) {
        this.view = view;
    }

    /**
     * Picks a view and posts a focus request to it. If no view has window focus, nothing is posted
     * and the request is dropped rather than retried.
     */
    public void requestInitialFocus() {
        View rootView = this.view;
        if (rootView == null) return;

        View focusView;
        // A text editor (or a view in edit mode) takes focus itself;
        // otherwise use the view that currently has focus in its window.
        if (!rootView.isInEditMode() && !rootView.onCheckIsTextEditor()) {
            focusView = rootView.getRootView().findFocus();
        } else {
            // Request focus on the view itself.
            rootView.requestFocus();
            focusView = rootView;
        }
        if (focusView == null) {
            // Fall back to the content view of the window.
            focusView = rootView.getRootView().findViewById(android.R.id.content);
        }

        if (focusView != null && focusView.hasWindowFocus()) {
            // Only post once the view has window focus.
            focusView.post(new RequestFocusRunnable(focusView, 0));
        }
    }

    /**
     * Rejects null with a NullPointerException and returns this so calls can be chained.
     */
    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    /**
     * Does nothing while view is null. Flag 0 hides the keyboard with no extra conditions.
     */
    public void hideKeyboard() {
        View view = this.view;
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                    .getSystemService("input_method");
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 0
            );
        }
    }

    /**
     * Throws IllegalStateException if view() was never given a view, even when the view helpers
     * were never used.
     */
    @Override
    public ViewWithFragmentComponent build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewComponentImpl();
    }

    /**
     * Leaves view null, so build() fails until view() is called.
     */
    public InputFocusBuilder() {
    }
}

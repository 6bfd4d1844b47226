/*
 * Forwards each system back press to the register fragment's handleBackPressed. Passing true to
 * the superclass enables the callback from creation, so it intercepts back presses until it is
 * disabled.
 */
package app.navigation3;

import androidx.activity.OnBackPressedCallback;

import com.ldf.gulli.view.presentation.ui.register.RegisterFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    public final RegisterFragment fragment;

    public BackPressCallback(RegisterFragment registerFragment) {
        super(true);
        this.fragment = registerFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.handleBackPressed();
    }
}

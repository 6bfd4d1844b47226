/*
 * Back-press callback that, while enabled, takes back presses and does nothing with them.
 */
package app.personalization;

import androidx.activity.OnBackPressedCallback;

public final class NoOpBackPressedCallback extends OnBackPressedCallback {

    public NoOpBackPressedCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        // No operation
    }
}

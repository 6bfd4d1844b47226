package app.changeemail;

import changeemail.ChangeEmailBottomSheet;

/**
 * Hilt's generated injector for ChangeEmailBottomSheet: the fragment component is cast to this when the screen is
 * attached, and its one method sets the screen's injected fields.
 */
public interface ChangeEmailInjector {
    void injectChangeEmailBottomSheet(ChangeEmailBottomSheet changeEmailBottomSheet);
}

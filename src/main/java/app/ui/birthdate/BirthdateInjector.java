package app.ui.birthdate;

import app.ui.birthdate.BirthdateBottomSheet;

/**
 * Hilt's generated injector for BirthdateBottomSheet: the fragment component is cast to this when the screen is
 * attached, and its one method sets the screen's injected fields.
 */
public interface BirthdateInjector {
    void injectBirthdateBottomSheet(BirthdateBottomSheet birthdateBottomSheet);
}

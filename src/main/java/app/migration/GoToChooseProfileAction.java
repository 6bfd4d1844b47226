/*
 * Navigation directions for the goToChooseProfile action that carry a single boolean argument,
 * withCloseButton, to the destination; two instances are equal exactly when that flag matches.
 */
package app.migration;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.ldf.gulli.R;

public final class GoToChooseProfileAction implements NavDirections {
    public GoToChooseProfileAction(boolean withCloseButton) {
        this.withCloseButton = withCloseButton;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoToChooseProfileAction)) return false;
        GoToChooseProfileAction other = (GoToChooseProfileAction) o;
        return this.withCloseButton == other.withCloseButton;
    }

    public final boolean withCloseButton;

    @Override
    public final int getActionId() {
        return R.id.goToChooseProfile;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A fresh Bundle is built on each call, so changes a caller makes to the returned bundle
        // never reach the stored flag.
        bundle.putBoolean("withCloseButton", this.withCloseButton);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Uses the same two constants as Boolean.hashCode, so equal flags hash equally and the
        // contract with equals holds.
        return (this.withCloseButton ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "GoToChooseProfile(withCloseButton=" + this.withCloseButton + ')';
    }
}

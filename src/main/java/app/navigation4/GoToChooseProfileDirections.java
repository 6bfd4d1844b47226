/*
 * Navigation request for one fixed action, carrying the withCloseButton flag as its only argument.
 * Equality and hashing depend only on that flag, so two requests with the same flag compare and
 * hash alike.
 */
package app.navigation4;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class GoToChooseProfileDirections implements NavDirections {

    public final boolean withCloseButton;

    public GoToChooseProfileDirections(boolean withCloseButton) {
        this.withCloseButton = withCloseButton;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoToChooseProfileDirections)) {
            return false;
        }
        GoToChooseProfileDirections other = (GoToChooseProfileDirections) o;
        return withCloseButton == other.withCloseButton;
    }

    @Override
    public final int getActionId() {
        // The same action id for every instance, which is why equals needs to compare only the
        // flag.
        return 2131362403;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle on each call, so changing a returned bundle does not affect later calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("withCloseButton", withCloseButton);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Same values as Boolean.hashCode: true gives 1231 and false gives 1237, so equal
        // instances hash equally.
        return withCloseButton ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "GoToChooseProfile(withCloseButton=" + withCloseButton + ")";
    }
}
